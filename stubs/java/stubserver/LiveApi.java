/*
 * Keeps the anchors and rooms of the "live" seed, deep-copied into maps keyed by anchor id and
 * live id, and answers anchor and room requests from that in-memory state. Each route first
 * resolves the member from the Authorization header through MemberApi's session tokens and throws
 * when the token is unknown. A follow toggles the member in an anchor's fans array, and that array
 * feeds the fan count, the follow flag and other anchors' follow counts. Room goods are paged from
 * 1 and reordered by moving one item to a new index, and enter adds a viewer once. Every method
 * that reads or changes anchors or rooms after construction is synchronized.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The live backend: anchor profiles and follows (api.example), the rooms' headers and their goods
 * in the order the anchor sets (live-api.example). Anchors and rooms come from the seed's "live"
 * section. The member is the one whose session token the request sends as "Authorization"; a
 * request without a valid session is refused.
 */
public final class LiveApi {

    private static final String API = "api.example";
    private static final String LIVE = "live-api.example";
    private static final String PATH = "/xmtzx/v1.0/app/";

    private final Map<String, JsonObject> anchors = new LinkedHashMap<>();
    private final Map<String, JsonObject> rooms = new LinkedHashMap<>();
    private final StubServer server;

    private LiveApi(StubServer server, JsonObject seed) {
        this.server = server;
        for (JsonElement anchor : seed.getAsJsonArray("anchors")) {
            anchors.put(anchor.getAsJsonObject().get("anchorId").getAsString(), anchor.getAsJsonObject().deepCopy());
        }
        for (JsonElement room : seed.getAsJsonArray("rooms")) {
            rooms.put(room.getAsJsonObject().get("liveId").getAsString(), room.getAsJsonObject().deepCopy());
        }
    }

    static void register(StubServer s) {
        LiveApi api = new LiveApi(s, s.seed("live"));
        s.put(LiveApi.class, api);
        s.route("GET", API, PATH + "anchor/home", r -> api.home(api.member(r), r.query.get("anchorId")));
        s.route("GET", API, PATH + "anchor/follow", r -> api.follow(api.member(r), r.query.get("anchorId")));
        s.route("GET", LIVE, PATH + "anchor/getByLiveId", r -> api.roomInfo(api.member(r), r.query.get("liveId")));
        s.route("GET", LIVE, PATH + "live/goodsList", r -> api.goods(api.member(r), r.query.get("liveId"),
                Integer.parseInt(r.query.getOrDefault("currentPage", "1")),
                Integer.parseInt(r.query.getOrDefault("pageSize", "20"))));
        s.route("GET", LIVE, PATH + "live/updateGoodsSort", r -> api.sort(api.member(r), r.query.get("liveId"),
                r.query.get("goodsCode"), r.query.get("goodsStandardCode"), Integer.parseInt(r.query.get("sort"))));
    }

    private long member(StubServer.Request r) {
        Long member = server.area(MemberApi.class).userOf(r.header("Authorization"));
        if (member == null) {
            throw new SecurityException("unknown token");
        }
        return member;
    }

    private static boolean contains(JsonArray ids, long id) {
        for (JsonElement e : ids) {
            if (e.getAsLong() == id) {
                return true;
            }
        }
        return false;
    }

    /** An anchor's card: fans are the members following them, follows the anchors they follow. */
    private synchronized Object home(long member, String anchorId) {
        JsonObject anchor = anchors.get(anchorId);
        if (anchor == null) {
            return MemberApi.answer(404, "主播不存在", null);
        }
        int follows = 0;
        for (JsonObject other : anchors.values()) {
            follows += contains(other.getAsJsonArray("fans"), Long.parseLong(anchorId)) ? 1 : 0;
        }
        JsonObject data = new JsonObject();
        for (String key : new String[]{"nickName", "avatar", "intro", "liveNum", "videoNum", "articleNum"}) {
            data.add(key, anchor.get(key));
        }
        data.addProperty("followNum", follows);
        data.addProperty("fanNum", anchor.getAsJsonArray("fans").size());
        data.addProperty("followFlag", contains(anchor.getAsJsonArray("fans"), member));
        return MemberApi.answer(0, "ok", data);
    }

    /** Follows the anchor, or stops following when the member already does; gives the new state. */
    private synchronized Object follow(long member, String anchorId) {
        JsonObject anchor = anchors.get(anchorId);
        if (anchor == null) {
            return MemberApi.answer(404, "主播不存在", null);
        }
        JsonArray fans = anchor.getAsJsonArray("fans");
        JsonArray after = new JsonArray();
        for (JsonElement fan : fans) {
            if (fan.getAsLong() != member) {
                after.add(fan);
            }
        }
        boolean following = after.size() == fans.size();
        if (following) {
            after.add(member);
        }
        anchor.add("fans", after);
        return MemberApi.answer(0, following ? "已关注" : "已取消关注", following);
    }

    private synchronized Object roomInfo(long member, String liveId) {
        JsonObject room = rooms.get(liveId);
        if (room == null) {
            return MemberApi.answer(404, "直播间不存在", null);
        }
        JsonObject anchor = anchors.get(room.get("anchorId").getAsString());
        JsonObject data = new JsonObject();
        data.add("anchorId", room.get("anchorId"));
        data.add("nickName", anchor.get("nickName"));
        data.add("avatar", anchor.get("avatar"));
        data.addProperty("totalAttendeeNumber", room.getAsJsonArray("viewers").size());
        return MemberApi.answer(0, "ok", data);
    }

    /** Page {@code page} (from 1) of the room's goods, in the room's order. */
    private synchronized Object goods(long member, String liveId, int page, int size) {
        JsonObject room = rooms.get(liveId);
        if (room == null) {
            return MemberApi.answer(404, "直播间不存在", null);
        }
        JsonArray all = room.getAsJsonArray("goods");
        JsonArray items = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(all.size(), page * size); i++) {
            items.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        return MemberApi.answer(0, "ok", data);
    }

    /** Moves one of the room's goods to the place {@code sort} (from 0) in its order. */
    private synchronized Object sort(long member, String liveId, String goodsCode, String standardCode, int sort) {
        JsonObject room = rooms.get(liveId);
        if (room == null) {
            return MemberApi.answer(404, "直播间不存在", null);
        }
        List<JsonElement> goods = new ArrayList<>();
        room.getAsJsonArray("goods").forEach(goods::add);
        JsonElement moved = null;
        for (JsonElement item : goods) {
            JsonObject o = item.getAsJsonObject();
            if (o.get("goodsCode").getAsString().equals(goodsCode)
                    && o.get("goodsStandardCode").getAsString().equals(standardCode)) {
                moved = item;
            }
        }
        if (moved == null) {
            return MemberApi.answer(404, "商品不在该直播间", null);
        }
        if (sort < 0 || sort >= goods.size()) {
            return MemberApi.answer(400, "排序超出范围", null);
        }
        goods.remove(moved);
        goods.add(sort, moved);
        JsonArray order = new JsonArray();
        goods.forEach(order::add);
        room.add("goods", order);
        return MemberApi.answer(0, "ok", null);
    }

    /** A member comes in to watch the room (as their phone would). */
    public synchronized void enter(String liveId, long member) {
        JsonArray viewers = rooms.get(liveId).getAsJsonArray("viewers");
        if (!contains(viewers, member)) {
            viewers.add(member);
        }
    }
}
