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
 * The sales back office's performance and shared profit (app-server.example, /v1.0/perinfo/,
 * /v1.0/share_info/, /v1.0/share_details/), for the member of the session (as {@link BenefitApi}
 * finds it), from the seed's "benefitPerformance" section.
 * Performance: each deal has an owner, a year (none: this year), a month, an amount, a rule and
 * whether it is still frozen; a period's figures are summed from its deals, its target is the
 * member's monthly target times the months in it, its ranking the member's place among all
 * members by total. Shared profit: each record has a state (2 not drawn, 1 drawn), whether it is
 * still being computed (frozen), its day (today less "daysAgo"), and is a sum of orders (with the
 * goods of those orders) or a single reward (with its order and remark).
 */
public final class BenefitPerformanceApi {

    private static final String PER = "/v1.0/perinfo/";
    private static final String SHARE = "/v1.0/share_details/";

    private final StubServer server;
    private final JsonObject targets;
    private final List<JsonObject> deals = new ArrayList<>();
    private final List<JsonObject> shares = new ArrayList<>();
    private final List<JsonObject> goods = new ArrayList<>();

    private BenefitPerformanceApi(StubServer server, JsonObject seed) {
        this.server = server;
        targets = seed.has("targets") ? seed.getAsJsonObject("targets") : new JsonObject();
        copy(seed, "deals", deals);
        copy(seed, "shares", shares);
        copy(seed, "goods", goods);
    }

    private static void copy(JsonObject seed, String key, List<JsonObject> into) {
        for (JsonElement e : seed.has(key) ? seed.getAsJsonArray(key) : new JsonArray()) {
            into.add(e.getAsJsonObject().deepCopy());
        }
    }

    static void register(StubServer s) {
        BenefitPerformanceApi api = new BenefitPerformanceApi(s, s.seed("benefitPerformance"));
        s.put(BenefitPerformanceApi.class, api);
        s.route("GET", MemberApi.HOST, PER + "perstatis", api::performance);
        s.route("GET", MemberApi.HOST, PER + "statisPerOrder", api::byRule);
        s.route("GET", MemberApi.HOST, "/v1.0/share_info/param/*", api::shares);
        s.route("GET", MemberApi.HOST, SHARE + "selectSumOddInfo", api::sumGoods);
        s.route("GET", MemberApi.HOST, SHARE + "selectShareDetail", api::reward);
    }

    private long owner(StubServer.Request r) {
        return server.area(BenefitApi.class).owner(r);
    }

    private static long num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsLong() : 0;
    }

    private static double amount(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsDouble() : 0;
    }

    private static boolean flag(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    /**
     * Type 0: a month (yearQuarterMonth yyyyMM), 1: a quarter (yyyyQ), 2: a year (yyyy).
     */
    private Object performance(StubServer.Request r) {
        long owner = owner(r);
        int type = Integer.parseInt(r.query.get("type"));
        int period = Integer.parseInt(r.query.get("yearQuarterMonth"));
        int year = type == 0 ? period / 100 : type == 1 ? period / 10 : period;
        int first = type == 0 ? period % 100 : type == 1 ? period % 10 * 3 - 2 : 1;
        int months = type == 0 ? 1 : type == 1 ? 3 : 12;
        Map<Long, Double> totals = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> target : targets.entrySet()) {
            totals.put(Long.parseLong(target.getKey()), 0.0);
        }
        int count = 0;
        double frozen = 0;
        double thawed = 0;
        for (JsonObject deal : deals) {
            long month = num(deal, "month");
            long dealYear = deal.has("year") ? num(deal, "year") : LocalDate.now().getYear();
            if (dealYear != year || month < first || month >= first + months) {
                continue;
            }
            totals.merge(num(deal, "owner"), amount(deal, "amount"), Double::sum);
            if (num(deal, "owner") == owner) {
                count++;
                if (flag(deal, "frozen")) {
                    frozen += amount(deal, "amount");
                } else {
                    thawed += amount(deal, "amount");
                }
            }
        }
        double total = frozen + thawed;
        int ranking = 1;
        for (double other : totals.values()) {
            ranking += other > total ? 1 : 0;
        }
        double target = (targets.has(owner + "") ? targets.get(owner + "").getAsDouble() : 0) * months;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("completionRate", target > 0 ? total / target : 0);
        data.put("count", count);
        data.put("targetPer", target);
        data.put("totalPer", total);
        data.put("ranking", ranking);
        data.put("frozenPer", frozen);
        data.put("thawPer", thawed);
        return MemberApi.answer(200, "ok", data);
    }

    /** All of the member's deals by rule: their count and amount, rules in the order first dealt. */
    private Object byRule(StubServer.Request r) {
        long owner = owner(r);
        Map<String, Map<String, Object>> rules = new LinkedHashMap<>();
        for (JsonObject deal : deals) {
            if (num(deal, "owner") == owner) {
                Map<String, Object> rule = rules.computeIfAbsent(deal.get("rule").getAsString(), name -> {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("ruleName", name);
                    row.put("count", 0);
                    row.put("perQuantity", 0.0);
                    return row;
                });
                rule.put("count", (int) rule.get("count") + 1);
                rule.put("perQuantity", (double) rule.get("perQuantity") + amount(deal, "amount"));
            }
        }
        return MemberApi.answer(200, "ok", new ArrayList<>(rules.values()));
    }

    private static LocalDate day(JsonObject share) {
        return LocalDate.now().minusDays(num(share, "daysAgo"));
    }

    private static long millis(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static JsonObject shown(JsonObject share) {
        JsonObject out = share.deepCopy();
        out.addProperty("createTime", millis(day(share)) + 10 * 3600_000L);
        return out;
    }

    /**
     * stateType 2 not drawn, 1 drawn; timeType "0" today, "1" yesterday, "2" the last 7 days, none
     * all; startTime and endTime (the first and last day, in milliseconds) override timeType. The
     * sums (all, frozen, thawed) cover what state and time select; sumType 1 lists only the frozen
     * records, 2 only the thawed ones, else all; newest first, paged from page 1.
     */
    private Object shares(StubServer.Request r) {
        long owner = owner(r);
        String[] paging = r.path.substring("/v1.0/share_info/param/".length()).split("/");
        int page = Integer.parseInt(paging[0]);
        int size = Integer.parseInt(paging[1]);
        String state = r.query.getOrDefault("stateType", "2");
        String sumType = r.query.getOrDefault("sumType", "0");
        String timeType = r.query.get("timeType");
        String start = r.query.get("startTime");
        String end = r.query.get("endTime");
        double total = 0;
        double frozen = 0;
        List<JsonObject> listed = new ArrayList<>();
        for (JsonObject share : shares) {
            long ago = num(share, "daysAgo");
            long at = millis(day(share));
            boolean inTime = start != null && end != null
                    ? at >= Long.parseLong(start) && at <= Long.parseLong(end)
                    : "0".equals(timeType) ? ago == 0 : "1".equals(timeType) ? ago == 1
                    : "2".equals(timeType) ? ago < 7 : true;
            if (num(share, "owner") != owner || !state.equals(share.get("state").getAsString()) || !inTime) {
                continue;
            }
            total += amount(share, "money");
            frozen += flag(share, "frozen") ? amount(share, "money") : 0;
            if ("0".equals(sumType) || flag(share, "frozen") == "1".equals(sumType)) {
                listed.add(share);
            }
        }
        listed.sort(Comparator.comparingLong(share -> num(share, "daysAgo")));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(listed.size(), page * size); i++) {
            items.add(shown(listed.get(i)));
        }
        Map<String, Object> vos = new LinkedHashMap<>();
        vos.put("items", items);
        vos.put("totalPage", (listed.size() + size - 1) / size);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("totalMoney", total);
        data.put("frozenMoney", frozen);
        data.put("thawMoney", total - frozen);
        data.put("benefitInfoVos", vos);
        return MemberApi.answer(200, "ok", data);
    }

    private JsonObject share(StubServer.Request r, String number, boolean sum) {
        long owner = owner(r);
        for (JsonObject share : shares) {
            if (num(share, "owner") == owner && share.get("number").getAsString().equals(number)
                    && flag(share, "sum") == sum) {
                return share;
            }
        }
        return null;
    }

    /** The goods of the orders in one of the member's sums. */
    private Object sumGoods(StubServer.Request r) {
        String number = r.query.get("sumOdd");
        if (share(r, number, true) == null) {
            return MemberApi.answer(404, "没有该分润", null);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : goods) {
            if (row.get("sumOdd").getAsString().equals(number)) {
                rows.add(row);
            }
        }
        return MemberApi.answer(200, "ok", rows);
    }

    /** One of the member's rewards: its order and remark. */
    private Object reward(StubServer.Request r) {
        JsonObject share = share(r, r.query.get("shareBenefitNumbers"), false);
        if (share == null) {
            return MemberApi.answer(404, "没有该分润", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderNumber", share.get("orderNumber").getAsString());
        data.put("remark", share.get("remark").getAsString());
        return MemberApi.answer(200, "ok", data);
    }
}
