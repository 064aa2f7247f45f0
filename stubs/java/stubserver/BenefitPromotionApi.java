/*
 * Serves promotion figures for the member whose session the request carries, looked up through the
 * BenefitApi area on each call. The constructor reads the promotion members (keyed by user id),
 * the promoted people and the customer names from the "benefit" seed once, and every handler works
 * from those lists. Each answer starts from the people whose owner is the session member: counts
 * per kind, or a filtered list sorted by daysAgo and then user id and paged from 1. The ranking
 * instead counts the people promoted by each user in the "member" seed and puts the largest count
 * first.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The promotion part of the sales back office of app-server.example (paths under
 * /v1.0/generalize/), for the member whose session token the request sends (BenefitApi's lookup),
 * from the seed's "benefitPromotion" section: each member's promotion money and level number, and
 * the people each member promoted ("promoted": kind delegate, member or buyer, role number, role
 * name, promoted "daysAgo" days before today); their names come from the "benefit" customers.
 */
public final class BenefitPromotionApi {

    private static final String PATH = "/v1.0/generalize/";

    private final StubServer server;
    private final Map<Long, JsonObject> members = new LinkedHashMap<>();
    private final List<JsonObject> promoted = new ArrayList<>();
    private final Map<Long, String> names = new LinkedHashMap<>();

    private BenefitPromotionApi(StubServer server) {
        this.server = server;
        JsonObject seed = server.seed("benefitPromotion");
        for (JsonElement e : seed.has("members") ? seed.getAsJsonArray("members") : new JsonArray()) {
            members.put(e.getAsJsonObject().get("userId").getAsLong(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.has("promoted") ? seed.getAsJsonArray("promoted") : new JsonArray()) {
            promoted.add(e.getAsJsonObject());
        }
        JsonObject customers = server.seed("benefit");
        for (JsonElement e : customers.has("customers") ? customers.getAsJsonArray("customers") : new JsonArray()) {
            names.put(e.getAsJsonObject().get("userId").getAsLong(), e.getAsJsonObject().get("name").getAsString());
        }
    }

    static void register(StubServer s) {
        BenefitPromotionApi api = new BenefitPromotionApi(s);
        s.route("GET", MemberApi.HOST, PATH + "money", api::money);
        s.route("GET", MemberApi.HOST, PATH + "people/sum", api::peopleSum);
        s.route("GET", MemberApi.HOST, PATH + "user/", api::users);
        s.route("GET", MemberApi.HOST, PATH + "rank", api::rank);
    }

    private long owner(StubServer.Request r) {
        return server.area(BenefitApi.class).owner(r);
    }

    private List<JsonObject> promotedBy(long owner) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject person : promoted) {
            if (person.get("owner").getAsLong() == owner) {
                mine.add(person);
            }
        }
        return mine;
    }

    private static String text(JsonObject o, String name) {
        return o != null && o.has(name) ? o.get(name).getAsString() : null;
    }

    private Object money(StubServer.Request r) {
        JsonObject member = members.get(owner(r));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("generalizeMoney", member != null && member.has("generalizeMoney") ? member.get("generalizeMoney").getAsDouble() : 0);
        return MemberApi.answer(200, "ok", data);
    }

    /** How many delegates, members and buyers the member promoted, and the member's level number. */
    private Object peopleSum(StubServer.Request r) {
        long owner = owner(r);
        Map<String, Object> data = new LinkedHashMap<>();
        for (String kind : new String[]{"delegate", "member", "buyer"}) {
            data.put(kind.equals("buyer") ? "mallUser" : kind + "Count",
                    promotedBy(owner).stream().filter(p -> kind.equals(text(p, "kind"))).count());
        }
        data.put("levelNumber", text(members.get(owner), "levelNumber"));
        return MemberApi.answer(200, "ok", data);
    }

    /**
     * One page (from 1) of the people the member promoted, newest first: type 1 the delegates and
     * members, 2 the buyers, any other type everyone; a level keeps those whose role number it is.
     */
    private Object users(StubServer.Request r) {
        long owner = owner(r);
        String type = r.query.getOrDefault("type", "0");
        String level = r.query.get("level");
        int page = Integer.parseInt(r.query.getOrDefault("currentPage", "1"));
        int size = Integer.parseInt(r.query.getOrDefault("pageSize", "10"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject person : promotedBy(owner)) {
            boolean buyer = "buyer".equals(text(person, "kind"));
            if (("1".equals(type) && buyer) || ("2".equals(type) && !buyer)
                    || (level != null && !level.isEmpty() && !level.equals(text(person, "roleNumber")))) {
                continue;
            }
            found.add(person);
        }
        found.sort(Comparator.comparingLong((JsonObject p) -> p.get("daysAgo").getAsLong())
                .thenComparingLong(p -> p.get("userId").getAsLong()));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(found.size(), page * size); i++) {
            JsonObject person = found.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("userId", person.get("userId").getAsLong());
            item.addProperty("roleNumber", text(person, "roleNumber"));
            item.addProperty("roleName", text(person, "roleName"));
            item.addProperty("name", names.get(person.get("userId").getAsLong()));
            item.addProperty("createTime", LocalDate.now().minusDays(person.get("daysAgo").getAsLong())
                    .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
            items.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("items", items);
        data.put("totalPage", (found.size() + size - 1) / size);
        return MemberApi.answer(200, "ok", data);
    }

    /** The seed's members by how many people each promoted, most first. */
    private Object rank(StubServer.Request r) {
        owner(r);
        List<Map<String, Object>> ranking = new ArrayList<>();
        for (JsonElement e : server.seed("member").getAsJsonArray("members")) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("nickName", e.getAsJsonObject().get("username").getAsString());
            row.put("count", promotedBy(e.getAsJsonObject().get("id").getAsLong()).size());
            ranking.add(row);
        }
        ranking.sort(Comparator.comparingInt((Map<String, Object> row) -> (Integer) row.get("count")).reversed());
        return MemberApi.answer(200, "ok", ranking);
    }
}
