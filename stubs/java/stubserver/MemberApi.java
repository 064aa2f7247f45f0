package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The member and company accounts of app-server.example: logins by password, SMS/voice code,
 * WeChat and as a guest, session tokens, registration step 1, password reset and the push
 * registration. Users come from the seed's "member" section; codes and tokens live in memory.
 */
public class MemberApi {

    static final String HOST = "app-server.example";
    static final long CODE_MILLIS = 5 * 60 * 1000;

    /** A code sent to a phone for one purpose; it can be read as the phone's SMS inbox. */
    static class Code {
        final String value;
        final long expires;

        Code(String value, long expires) {
            this.value = value;
            this.expires = expires;
        }
    }

    private final Map<String, JsonObject> members = new LinkedHashMap<>();
    private final Map<String, JsonObject> companies = new LinkedHashMap<>();
    private final Map<String, Code> codes = new ConcurrentHashMap<>();
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> resetTokens = new ConcurrentHashMap<>();
    private final Map<Long, String> pushRegistrations = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 900000;

    static void register(StubServer s) {
        MemberApi api = new MemberApi();
        JsonObject seed = s.seed("member");
        if (seed.has("members")) {
            for (JsonElement e : seed.getAsJsonArray("members")) {
                api.members.put(e.getAsJsonObject().get("mobile").getAsString(), e.getAsJsonObject());
            }
        }
        if (seed.has("companies")) {
            for (JsonElement e : seed.getAsJsonArray("companies")) {
                api.companies.put(e.getAsJsonObject().get("mobile").getAsString(), e.getAsJsonObject());
            }
        }
        s.put(MemberApi.class, api);
        s.route("POST", HOST, "/member/login", api::passwordLogin);
        s.route("POST", HOST, "/member/login/code/send", r -> api.sendCode(r, "login", api.members, true));
        s.route("POST", HOST, "/member/login/code", r -> api.codeLogin(r, "login", api.members));
        s.route("POST", HOST, "/member/login/wechat", api::wechatLogin);
        s.route("POST", HOST, "/member/login/visitor", api::visitorLogin);
        s.route("GET", HOST, "/member/token/valid", api::validToken);
        s.route("POST", HOST, "/member/register/code", r -> api.sendCode(r, "register", api.members, false));
        s.route("POST", HOST, "/member/register", api::registerStep1);
        s.route("POST", HOST, "/member/reset/code", r -> api.sendCode(r, "reset", api.members, true));
        s.route("POST", HOST, "/member/reset/code/valid", api::validResetCode);
        s.route("POST", HOST, "/member/reset", api::reset);
        s.route("POST", HOST, "/company/login", api::companyLogin);
        s.route("POST", HOST, "/company/login/code/send", r -> api.sendCode(r, "company", api.companies, true));
        s.route("POST", HOST, "/company/login/code", r -> api.codeLogin(r, "company", api.companies));
        s.route("POST", HOST, "/message/register", api::pushRegister);
    }

    /** The code last sent to a phone for a purpose (login, register, reset, company), or null. */
    public String sentCode(String mobile, String purpose) {
        Code code = codes.get(purpose + ":" + mobile);
        return code == null ? null : code.value;
    }

    /** The push registration id bound to a user id, or null. */
    public String pushRegistration(long userId) {
        return pushRegistrations.get(userId);
    }

    /** Lets a sent code run out, as if its time had passed. */
    public void expireCodes() {
        codes.replaceAll((k, c) -> new Code(c.value, 0));
    }

    static Map<String, Object> answer(int code, String msg, Object data) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        if (data != null) {
            answer.put("data", data);
        }
        return answer;
    }

    private Map<String, Object> session(JsonObject user) {
        String token = UUID.randomUUID().toString();
        long id = user.get("id").getAsLong();
        tokens.put(token, id);
        Map<String, Object> data = new HashMap<>();
        data.put("token", token);
        data.put("id", id);
        data.put("imId", string(user, "imId"));
        data.put("imSign", string(user, "imSign"));
        data.put("forcePassword", user.has("forcePassword") ? user.get("forcePassword").getAsInt() : 0);
        data.put("forcePayPassword", user.has("forcePayPassword") ? user.get("forcePayPassword").getAsInt() : 0);
        return answer(200, "登录成功", data);
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static JsonObject byUsername(Map<String, JsonObject> users, String username) {
        for (JsonObject user : users.values()) {
            if (username != null && (username.equals(string(user, "username")) || username.equals(string(user, "mobile")))) {
                return user;
            }
        }
        return null;
    }

    private Object passwordLogin(StubServer.Request r) {
        return login(members, r.field("username"), r.field("password"));
    }

    private Object login(Map<String, JsonObject> users, String username, String password) {
        JsonObject user = byUsername(users, username);
        if (user == null || password == null || !password.equals(string(user, "password"))) {
            return answer(400, "账号或密码错误", null);
        }
        return session(user);
    }

    private Object sendCode(StubServer.Request r, String purpose, Map<String, JsonObject> users, boolean mustExist) {
        String mobile = r.field("mobile");
        if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) {
            return answer(400, "手机号格式不正确", null);
        }
        if (mustExist != users.containsKey(mobile)) {
            return answer(400, mustExist ? "该手机号未注册" : "该手机号已注册", null);
        }
        String value = String.format("%06d", random.nextInt(1_000_000));
        codes.put(purpose + ":" + mobile, new Code(value, System.currentTimeMillis() + CODE_MILLIS));
        boolean voice = r.body.has("voice") && r.body.get("voice").getAsBoolean();
        return answer(200, voice ? "语音验证码已发送" : "验证码已发送", null);
    }

    /** null when the code matches and is still valid, else the answer that says why not. */
    private Object checkCode(String purpose, String mobile, String value) {
        Code code = codes.get(purpose + ":" + mobile);
        if (code == null || value == null || !code.value.equals(value)) {
            return answer(400, "验证码错误", null);
        }
        if (code.expires < System.currentTimeMillis()) {
            return answer(400, "验证码已过期", null);
        }
        return null;
    }

    private Object codeLogin(StubServer.Request r, String purpose, Map<String, JsonObject> users) {
        String mobile = r.field("mobile");
        Object refused = checkCode(purpose, mobile, r.field("code"));
        if (refused != null) {
            return refused;
        }
        codes.remove(purpose + ":" + mobile);
        return session(users.get(mobile));
    }

    private Object companyLogin(StubServer.Request r) {
        if (r.body.has("code")) {
            return codeLogin(r, "company", companies);
        }
        return login(companies, r.field("username"), r.field("password"));
    }

    private Object wechatLogin(StubServer.Request r) {
        String openId = r.field("open_id");
        if (!"wechat".equals(r.field("type")) || r.field("access_token") == null || openId == null) {
            return answer(400, "微信授权失败", null);
        }
        for (JsonObject user : members.values()) {
            if (openId.equals(string(user, "openid"))) {
                return session(user);
            }
        }
        return answer(404, "该微信未绑定账号", null);
    }

    private synchronized Object visitorLogin(StubServer.Request r) {
        String uuid = r.field("uuid");
        if (uuid == null || uuid.isEmpty()) {
            return answer(400, "缺少设备标识", null);
        }
        JsonObject guest = new JsonObject();
        guest.addProperty("id", nextId++);
        guest.addProperty("mobile", uuid);
        return session(guest);
    }

    private Object validToken(StubServer.Request r) {
        String token = r.header("Authorization");
        return token != null && tokens.containsKey(token) ? answer(200, "有效", null) : answer(401, "登录已失效", null);
    }

    private Object registerStep1(StubServer.Request r) {
        if (!"1".equals(r.field("step"))) {
            return answer(400, "步骤错误", null);
        }
        Object refused = checkCode("register", r.field("mobile"), r.field("code"));
        return refused != null ? refused : answer(200, "验证通过", null);
    }

    private Object validResetCode(StubServer.Request r) {
        String mobile = r.field("mobile");
        Object refused = checkCode("reset", mobile, r.field("code"));
        if (refused != null) {
            return refused;
        }
        codes.remove("reset:" + mobile);
        String token = UUID.randomUUID().toString();
        resetTokens.put(token, mobile);
        Map<String, Object> data = new HashMap<>();
        data.put("token", token);
        return answer(200, "验证通过", data);
    }

    private Object reset(StubServer.Request r) {
        String mobile = r.field("mobile");
        String password = r.field("password");
        if (mobile == null || !mobile.equals(resetTokens.get(String.valueOf(r.field("token"))))) {
            return answer(400, "重置凭证无效", null);
        }
        if (password == null || password.isEmpty() || !password.equals(r.field("passwordRepeat"))) {
            return answer(400, "两次输入的密码不一致", null);
        }
        resetTokens.remove(r.field("token"));
        members.get(mobile).addProperty("password", password);
        return answer(200, "密码已重置", null);
    }

    private Object pushRegister(StubServer.Request r) {
        if (!r.body.has("alias")) {
            return answer(400, "缺少别名", null);
        }
        pushRegistrations.put(r.body.get("alias").getAsLong(), String.valueOf(r.field("regId")));
        return answer(200, "已绑定", null);
    }
}
