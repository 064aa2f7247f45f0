package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The wallet's backend: account balances (portal.example), the coupon card (marketing.example),
 * MiGang totals (app.example) and transfer accounts and history (api.service.example). The user is
 * the one whose token the request sends as "Authorization" (its own, or the session of the member it
 * belongs to); an unknown token is refused.
 */
public final class WalletApi {

    private static final String[] HOME_KEYS = {null, "tongbaoHome", "maibaoHome", "xianjinHome", "eduHome"};
    private static final String[] TRANSFER_KEYS = {null, "tongbaoAccount", "maibaoAccount", "xianjinAccount", null};

    private final JsonObject accountTypes;
    private final List<JsonObject> users = new ArrayList<>();
    private final List<JsonObject> transfers = new ArrayList<>();

    private final StubServer server;

    private WalletApi(StubServer server, JsonObject seed) {
        this.server = server;
        accountTypes = seed.getAsJsonObject("accountTypes").deepCopy();
        for (JsonElement user : seed.getAsJsonArray("users")) {
            users.add(user.getAsJsonObject().deepCopy());
        }
        for (JsonElement transfer : seed.getAsJsonArray("transfers")) {
            transfers.add(transfer.getAsJsonObject().deepCopy());
        }
        transfers.sort((a, b) -> b.get("time").getAsString().compareTo(a.get("time").getAsString()));
    }

    static void register(StubServer s) {
        WalletApi api = new WalletApi(s, s.seed("wallet"));
        s.put(WalletApi.class, api);
        s.route("GET", "portal.example", "/api/wallet/accounts", r -> ok(api.homeAccounts(api.user(r))));
        s.route("GET", "marketing.example", "/coupon/tip", r -> ok(api.couponTip(api.user(r))));
        s.route("GET", "app.example", "/CLTB/migang/sum", r -> ok(api.user(r).get("migang")));
        s.route("GET", "api.service.example", "/api/transfer/accounts", r -> ok(api.transferAccounts(api.user(r))));
        s.route("GET", "api.service.example", "/api/transfer/list", r -> ok(api.transferPage(api.user(r),
                Integer.parseInt(r.query.getOrDefault("page", "0")),
                Integer.parseInt(r.query.getOrDefault("size", "10")))));
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 0);
        answer.put("msg", "ok");
        answer.put("data", data);
        return answer;
    }

    synchronized JsonObject user(StubServer.Request r) {
        String token = r.header("Authorization");
        Long member = server.area(MemberApi.class).userOf(token);
        for (JsonObject user : users) {
            if (user.get("token").getAsString().equals(token)
                    || member != null && user.has("memberId") && user.get("memberId").getAsLong() == member) {
                return user;
            }
        }
        throw new SecurityException("unknown token");
    }

    JsonObject userById(long id) {
        for (JsonObject user : users) {
            if (user.get("id").getAsLong() == id) {
                return user;
            }
        }
        throw new IllegalStateException("no user " + id);
    }

    private JsonObject account(JsonObject account, String balanceKey) {
        int type = account.get("type").getAsInt();
        JsonObject out = new JsonObject();
        out.addProperty("accountId", account.get("accountId").getAsLong());
        out.addProperty("accountTypeId", type);
        out.addProperty("accountName", accountTypes.get(String.valueOf(type)).getAsString() + "账户");
        out.add(balanceKey, account.get("balance"));
        return out;
    }

    private synchronized JsonObject homeAccounts(JsonObject user) {
        JsonObject data = new JsonObject();
        for (JsonElement a : user.getAsJsonArray("accounts")) {
            data.add(HOME_KEYS[a.getAsJsonObject().get("type").getAsInt()], account(a.getAsJsonObject(), "accountBalance"));
        }
        return data;
    }

    synchronized JsonObject transferAccounts(JsonObject user) {
        JsonObject data = new JsonObject();
        for (JsonElement a : user.getAsJsonArray("accounts")) {
            String key = TRANSFER_KEYS[a.getAsJsonObject().get("type").getAsInt()];
            if (key != null) {
                data.add(key, account(a.getAsJsonObject(), "availableBalance"));
            }
        }
        return data;
    }

    /** The card shows how many coupons are ready to use, and offers to take one while any is claimable. */
    private synchronized JsonObject couponTip(JsonObject user) {
        int unused = 0;
        int claimable = 0;
        for (JsonElement coupon : user.getAsJsonArray("coupons")) {
            unused += "unused".equals(coupon.getAsString()) ? 1 : 0;
            claimable += "claimable".equals(coupon.getAsString()) ? 1 : 0;
        }
        JsonObject data = new JsonObject();
        data.addProperty("tipTitle", unused > 0 ? String.valueOf(unused) : "");
        data.addProperty("tipMsg", claimable > 0 ? "领取新券" : "");
        data.addProperty("clickable", claimable > 0);
        data.addProperty("showCartoon", claimable > 0);
        return data;
    }

    /** The user's transfers, newest first, page {@code page} (from 0) of {@code size}. */
    private synchronized JsonArray transferPage(JsonObject user, int page, int size) {
        long id = user.get("id").getAsLong();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject t : transfers) {
            if (t.get("from").getAsLong() == id || t.get("to").getAsLong() == id) {
                mine.add(t);
            }
        }
        JsonArray data = new JsonArray();
        for (int i = page * size; i >= 0 && i < Math.min(mine.size(), (page + 1) * size); i++) {
            JsonObject t = mine.get(i);
            boolean income = t.get("to").getAsLong() == id;
            JsonObject other = userById(t.get(income ? "from" : "to").getAsLong());
            int type = t.get("type").getAsInt();
            JsonObject row = new JsonObject();
            row.addProperty("transferAccountsBillId", t.get("bill").getAsString());
            row.addProperty("userId", id);
            row.addProperty("accountTypeId", type);
            row.addProperty("accountTypeName", accountTypes.get(String.valueOf(type)).getAsString());
            row.addProperty("incomeExpenditureType", income ? "转入" : "转出");
            row.add("transferAmountSum", t.get("amount"));
            row.add("transferAccountTime", t.get("time"));
            row.add("tranUserId", other.get("id"));
            row.add("userNmae", other.get("name"));
            row.add("phoneNo", other.get("phone"));
            row.add("userHeadPortrait", other.get("avatar"));
            data.add(row);
        }
        return data;
    }
}
