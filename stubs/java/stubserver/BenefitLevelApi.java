package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * The member levels of the sales back office (app-server.example, /v1.0/crm_levelchange/ and
 * /v1.0/crm_myupdelegate/), for the member of the session (BenefitApi's lookup), from the seed's
 * "benefitLevel" section: the member's superiors ("superiors", serving since a year), the members
 * below ("members", with their last rise and present level taken from "levels"), the rises (type
 * 1) and declines (type 2) of a member's level ("levels": the session member's own or a member's
 * below; anyone else's is refused), and the level change requests ("changes", of members or of
 * delegates). Lists are newest first; a date is a day at noon, local time.
 */
public final class BenefitLevelApi {

    private final StubServer server;
    private final JsonObject seed;

    private BenefitLevelApi(StubServer server, JsonObject seed) {
        this.server = server;
        this.seed = seed;
    }

    static void register(StubServer s) {
        BenefitLevelApi api = new BenefitLevelApi(s, s.seed("benefitLevel"));
        s.route("GET", MemberApi.HOST, "/v1.0/crm_levelchange/myUpdelegate", api::superiors);
        s.route("GET", MemberApi.HOST, "/v1.0/crm_myupdelegate/getDownInfo", api::below);
        s.route("GET", MemberApi.HOST, "/v1.0/crm_myupdelegate/levelChange", api::levels);
        s.route("GET", MemberApi.HOST, "/v1.0/crm_myupdelegate/memberChangeInfo", r -> api.changes(r, "member"));
        s.route("GET", MemberApi.HOST, "/v1.0/crm_myupdelegate/updeleteChangeInfo", r -> api.changes(r, "delegate"));
    }

    private long owner(StubServer.Request r) {
        return server.area(BenefitApi.class).owner(r);
    }

    private List<JsonObject> select(String section, Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.has(section) ? seed.getAsJsonArray(section) : new JsonArray()) {
            if (which.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject().deepCopy());
            }
        }
        return out;
    }

    private static long millis(JsonObject row) {
        return LocalDate.parse(row.get("date").getAsString()).atTime(12, 0)
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static boolean is(JsonObject row, String key, long id) {
        return row.has(key) && row.get(key).getAsLong() == id;
    }

    /** The level changes of a user, newest first, each with its date in ms under dateKey. */
    private List<JsonObject> history(String section, long user, String dateKey, Predicate<JsonObject> which) {
        List<JsonObject> rows = select(section, row -> is(row, "userId", user) && which.test(row));
        rows.sort(Comparator.comparingLong(BenefitLevelApi::millis).reversed());
        for (JsonObject row : rows) {
            row.addProperty(dateKey, millis(row));
        }
        return rows;
    }

    private Object superiors(StubServer.Request r) {
        long owner = owner(r);
        List<JsonObject> rows = select("superiors", row -> is(row, "member", owner));
        for (JsonObject row : rows) {
            row.addProperty("serviceDate", LocalDate.now().getYear() - row.get("since").getAsInt());
        }
        return MemberApi.answer(200, "ok", rows);
    }

    private Object below(StubServer.Request r) {
        long owner = owner(r);
        List<JsonObject> rows = select("members", row -> is(row, "superior", owner));
        for (JsonObject row : rows) {
            long user = row.get("userId").getAsLong();
            List<JsonObject> levels = history("levels", user, "time", level -> true);
            if (!levels.isEmpty()) {
                row.addProperty("memberName", levels.get(0).get("roleName").getAsString());
            }
            List<JsonObject> rises = history("levels", user, "time", level -> level.get("type").getAsInt() == 1);
            row.addProperty("time", rises.isEmpty() ? 0 : rises.get(0).get("time").getAsLong());
        }
        return MemberApi.answer(200, "ok", rows);
    }

    private Object levels(StubServer.Request r) {
        long owner = owner(r);
        String account = r.query.get("accountId");
        long user = account == null || account.isEmpty() ? owner : Long.parseLong(account);
        if (user != owner && select("members", row -> is(row, "superior", owner) && is(row, "userId", user)).isEmpty()) {
            return MemberApi.answer(403, "无权查看该用户", null);
        }
        return MemberApi.answer(200, "ok", history("levels", user, "createDate", level -> true));
    }

    private Object changes(StubServer.Request r, String kind) {
        long owner = owner(r);
        return MemberApi.answer(200, "ok",
                history("changes", owner, "changeDate", change -> kind.equals(change.get("kind").getAsString())));
    }
}
