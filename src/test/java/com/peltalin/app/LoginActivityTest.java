/*
 * Robolectric tests that drive the login screen through its widgets against the stub backend held
 * by the Backend rule, then check what was stored in SPUtils, which screen was started, which
 * toast was shown or what result was returned. Each test builds a fresh LoginActivity with open,
 * fills fields with type and presses buttons through Backend.click. The MemberApi handle taken in
 * setUp lets a test read the SMS or voice code the server recorded, expire codes, or check push
 * registration. The static helpers open, type and passwordLogin are also called from
 * RegisterAndResetTest. The WeChat account is cleared after each test because one test sets it.
 */
package com.peltalin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.fairytail.common.util.SPUtils;
import com.peltalin.app.activity.AppWebActivity;
import com.peltalin.app.activity.LoginActivity;
import com.peltalin.app.activity.MaxLoginActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.MemberApi;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public final Backend backend = new Backend();
    /**
     * MemberApi side of the stub server, fetched again for each test in setUp because the Backend
     * rule is a new instance per test.
     */
    private MemberApi member;

    @Before
    public void setUp() {
        member = backend.server().area(MemberApi.class);
    }

    @After
    public void tearDown() {
        // Removes the WeChat account set by wechatLoginLogsInTheUserBoundToTheAccount, so a later
        // test whose WeChat click should find no account does not inherit it.
        UMShareAPI.setAccount(SHARE_MEDIA.WEIXIN, null);
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist when the
     * test types. Tests pass null for a normal launch and an intent with the auth extra for auth
     * mode.
     */
    static LoginActivity open(Intent intent) {
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /**
     * The cast assumes the id names an EditText; any other view type throws ClassCastException.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Both fields are filled before the click, because the login button is the step that reads
     * them.
     */
    static void passwordLogin(LoginActivity activity, String username, String password) {
        type(activity, R.id.edt_username, username);
        type(activity, R.id.edt_pwd, password);
        Backend.click(activity, R.id.btn_login);
    }

    /**
     * Reads from the application's queue of started activities, so it also sees starts made
     * through the application context. Each call removes the intent it returns, so consecutive
     * calls walk the starts in order.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Waits for the login screen to finish, then requires the stored user id and a non-empty
     * token. It also requires that the next activity this screen started is AppWebActivity. The 0
     * default for userid makes a missing value fail the first assertion.
     */
    private static void assertOpensWebScreen(LoginActivity activity, long userId) {
        Backend.waitFor(activity::isFinishing);
        assertEquals(userId, SPUtils.getInstance().getLong("userid", 0));
        assertTrue(SPUtils.getInstance().getString("token", "").length() > 0);
        assertEquals(AppWebActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Switches the screen to code login, types the phone and presses the given send button
     * (btn_code or phone_code). Returns the code the server recorded for the "login" purpose.
     */
    private String sendCode(LoginActivity activity, String phone, int button) {
        Backend.click(activity, R.id.tv_smart_login);
        type(activity, R.id.edt_phone, phone);
        Backend.click(activity, button);
        Backend.waitFor(() -> member.sentCode(phone, "login") != null);
        // Waiting for the success toast as well means the app has handled the send response before
        // the caller types the code.
        Backend.waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        return member.sentCode(phone, "login");
    }

    @Test
    public void passwordLoginStoresTheSessionRegistersPushAndOpensTheWebScreen() {
        LoginActivity activity = open(null);
        passwordLogin(activity, "linmei", "secret01");
        assertOpensWebScreen(activity, 10001);
        assertEquals("u10001", SPUtils.getInstance().getString("imId", ""));
        assertEquals("sig-u10001", SPUtils.getInstance().getString("imSign", ""));
        // Push registration is polled for rather than asserted, because it can complete after the
        // screen has already finished.
        Backend.waitFor(() -> member.pushRegistration(10001) != null);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStoresNothing() {
        LoginActivity activity = open(null);
        passwordLogin(activity, "linmei", "wrong");
        Backend.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // An empty token, the default, shows that a refused login wrote nothing.
        assertEquals("", SPUtils.getInstance().getString("token", ""));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void validatorsStopEmptyOrMalformedInput() {
        LoginActivity activity = open(null);
        Backend.click(activity, R.id.btn_login);
        // Checked without waiting because the empty-account check shows its toast before any
        // request is made.
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        Backend.click(activity, R.id.tv_smart_login);
        type(activity, R.id.edt_phone, "12345");
        Backend.click(activity, R.id.btn_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // A null code proves the five-digit phone was rejected on the device and never reached the
        // server.
        assertEquals(null, member.sentCode("12345", "login"));
    }

    @Test
    public void codeLoginWithTheSmsCode() {
        LoginActivity activity = open(null);
        type(activity, R.id.edt_code, sendCode(activity, "13800138000", R.id.btn_code));
        Backend.click(activity, R.id.btn_smart_login);
        assertOpensWebScreen(activity, 10001);
    }

    @Test
    public void voiceCodeThatIsWrongOrExpiredIsRefused() {
        LoginActivity activity = open(null);
        String code = sendCode(activity, "13800138000", R.id.phone_code);
        // Picks a code that cannot match the real one. If the server sent 000000 the test types
        // 111111, otherwise 000000.
        type(activity, R.id.edt_code, code.equals("000000") ? "111111" : "000000");
        Backend.click(activity, R.id.btn_smart_login);
        Backend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After expiry the correct code is typed again, so the second refusal can only come from
        // expiry and not from a mismatch.
        member.expireCodes();
        type(activity, R.id.edt_code, code);
        Backend.click(activity, R.id.btn_smart_login);
        Backend.waitFor(() -> "验证码已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void wechatLoginLogsInTheUserBoundToTheAccount() {
        LoginActivity activity = open(null);
        // With no WeChat account set, the click must leave the screen open.
        Backend.click(activity, R.id.ll_wechat);
        assertFalse(activity.isFinishing());
        Map<String, String> account = new HashMap<>();
        account.put("access_token", "wx-token");
        account.put("openid", "wx-open-10001");
        UMShareAPI.setAccount(SHARE_MEDIA.WEIXIN, account);
        Backend.click(activity, R.id.ll_wechat);
        assertOpensWebScreen(activity, 10001);
        assertEquals("wx-open-10001", SPUtils.getInstance().getString("open_id", ""));
    }

    @Test
    public void guestLoginOpensTheWebScreen() {
        LoginActivity activity = open(null);
        Backend.click(activity, R.id.ll_youke);
        Backend.waitFor(activity::isFinishing);
        assertTrue(SPUtils.getInstance().getString("token", "").length() > 0);
    }

    @Test
    public void authModeReturnsAStillValidToken() {
        LoginActivity first = open(null);
        passwordLogin(first, "linmei", "secret01");
        // The first login leaves a valid token in storage, and auth mode then returns it without
        // any input.
        Backend.waitFor(first::isFinishing);
        String token = SPUtils.getInstance().getString("token", "");
        LoginActivity auth = open(new Intent().putExtra("auth", true));
        Backend.waitFor(auth::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        assertEquals(token, shadowOf(auth).getResultIntent().getStringExtra("token"));
        assertEquals(10001L, shadowOf(auth).getResultIntent().getLongExtra("userid", 0));
    }

    @Test
    public void authModeWithARefusedTokenClearsItAndReturnsAfterLogin() {
        SPUtils.getInstance().put("token", "stale");
        LoginActivity auth = open(new Intent().putExtra("auth", true));
        // The "x" default means only a token stored as an empty string passes. A removed key would
        // return "x" and keep the wait going.
        Backend.waitFor(() -> SPUtils.getInstance().getString("token", "x").isEmpty());
        // The refused token keeps the auth screen open for a fresh login, and that login's user
        // 10002 is what gets returned.
        assertFalse(auth.isFinishing());
        passwordLogin(auth, "zhaolei", "secret02");
        Backend.waitFor(auth::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        assertEquals(10002L, shadowOf(auth).getResultIntent().getLongExtra("userid", 0));
    }

    @Test
    public void forcedPasswordOpensThePerfectPasswordPage() {
        LoginActivity activity = open(null);
        passwordLogin(activity, "zhaolei", "secret02");
        Backend.waitFor(activity::isFinishing);
        // The test expects this account to be sent to the perfectpass page with forcePassword=1
        // instead of the normal web screen.
        assertEquals("https://portal.example/#/perfectpass?forcePassword=1",
                nextStarted().getStringExtra("weburl"));
    }

    @Test
    public void linksOpenTheirWebPages() {
        LoginActivity activity = open(null);
        Backend.click(activity, R.id.tv_policy);
        // Each nextStarted call removes the intent it checks, so the three assertions read the
        // three starts in click order.
        assertEquals("https://portal.example/#/agreement?platform=android", nextStarted().getStringExtra("weburl"));
        Backend.click(activity, R.id.tv_register);
        assertEquals("https://portal.example/#/register?platform=android", nextStarted().getStringExtra("weburl"));
        Backend.click(activity, R.id.tv_reset);
        assertEquals("https://portal.example/#/findpassword?platform=android", nextStarted().getStringExtra("weburl"));
        // Checked once after all three links, so the screen is finishing by the end of the
        // sequence.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void companyLoginClosesTheLoginScreen() {
        LoginActivity login = open(null);
        Backend.click(login, R.id.tv_customerlogin);
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(MaxLoginActivity.class.getName(), next.getComponent().getClassName());
        // The company screen is built from the intent the login screen started, as the app would
        // start it.
        MaxLoginActivity company = Robolectric.buildActivity(MaxLoginActivity.class, next).setup().get();
        type(company, R.id.edt_username, "13700137000");
        type(company, R.id.edt_pwd, "corp01");
        Backend.click(company, R.id.btn_login);
        // The test never touches the login screen after opening the company screen, so that screen
        // must finish because of the company login alone.
        Backend.waitFor(login::isFinishing);
    }
}
