package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The sales back office of app-server.example (paths under /v1.0/yylm_mycustomer/): the member whose
 * session token the request sends as "Authorization" sees their own customers, from the seed's
 * "benefit" section: members and fans ("customers") and big customers. A fan's register date is
 * today less the seed's "daysAgo"; the fans list is paged (from page 1) and filtered by it. An
 * unknown token is refused.
 */
public final class BenefitApi {

    private static final String PATH = "/v1.0/yylm_mycustomer/";

    private final StubServer server;
    private final List<JsonObject> customers = new ArrayList<>();
    private final List<JsonObject> bigCustomers = new ArrayList<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();

    private BenefitApi(StubServer server, JsonObject seed) {
        this.server = server;
        for (JsonElement e : seed.has("customers") ? seed.getAsJsonArray("customers") : new JsonArray()) {
            customers.add(e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : seed.has("bigCustomers") ? seed.getAsJsonArray("bigCustomers") : new JsonArray()) {
            bigCustomers.add(e.getAsJsonObject().deepCopy());
        }
    }

    static void register(StubServer s) {
        BenefitApi api = new BenefitApi(s, s.seed("benefit"));
        s.put(BenefitApi.class, api);
        s.route("GET", MemberApi.HOST, PATH + "MemberRetailInfo", r -> api.one(api.customers, r, false));
        s.route("GET", MemberApi.HOST, PATH + "OneFansRetailInfo", r -> api.one(api.customers, r, true));
        s.route("GET", MemberApi.HOST, PATH + "OneBigCustomerUserInfo", r -> api.one(api.bigCustomers, r, false));
        s.route("GET", MemberApi.HOST, PATH + "DateFansRetailInfo/*", api::fans);
    }

    /** The requests answered so far, as path and query. */
    public List<String> requests() {
        return requests;
    }

    long owner(StubServer.Request r) {
        requests.add(r.path + r.query);
        Long member = server.area(MemberApi.class).userOf(r.header("Authorization"));
        if (member == null) {
            throw new SecurityException("unknown token");
        }
        return member;
    }

    private static boolean isFan(JsonObject person) {
        return person.has("fan") && person.get("fan").getAsBoolean();
    }

    private static long daysAgo(JsonObject person) {
        return person.has("daysAgo") ? person.get("daysAgo").getAsLong() : 0;
    }

    private static JsonObject shown(JsonObject person) {
        JsonObject out = person.deepCopy();
        out.addProperty("registerDate", LocalDate.now().minusDays(daysAgo(person)).toString());
        return out;
    }

    private Object one(List<JsonObject> people, StubServer.Request r, boolean fansOnly) {
        long owner = owner(r);
        long userId = Long.parseLong(r.query.getOrDefault("userId", "0"));
        for (JsonObject person : people) {
            if (person.get("owner").getAsLong() == owner && person.get("userId").getAsLong() == userId
                    && (!fansOnly || isFan(person))) {
                return MemberApi.answer(200, "ok", shown(person));
            }
        }
        return MemberApi.answer(404, "没有该客户", null);
    }

    /** Status 2: the fans registered today, 3: in the last 7 days, 4: in the last 30 days, else all; newest first. */
    private Object fans(StubServer.Request r) {
        long owner = owner(r);
        String[] paging = r.path.substring((PATH + "DateFansRetailInfo/").length()).split("/");
        int page = Integer.parseInt(paging[0]);
        int size = Integer.parseInt(paging[1]);
        String status = r.query.getOrDefault("status", "1");
        long within = "2".equals(status) ? 1 : "3".equals(status) ? 7 : "4".equals(status) ? 30 : Long.MAX_VALUE;
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject person : customers) {
            if (person.get("owner").getAsLong() == owner && isFan(person) && daysAgo(person) < within) {
                mine.add(person);
            }
        }
        mine.sort(Comparator.comparingLong(BenefitApi::daysAgo));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(mine.size(), page * size); i++) {
            items.add(shown(mine.get(i)));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("items", items);
        data.put("totalPage", (mine.size() + size - 1) / size);
        return MemberApi.answer(200, "ok", data);
    }
}
