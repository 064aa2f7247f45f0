/*
 * Robolectric tests for registration and password reset against the stub backend. Registration is
 * entered through the ARouter path "/me/register", which must lead to the perfect-info web page
 * carrying the phone and the code. The reset flow goes from ForgetPwdActivity to ResetPwdActivity
 * and back to LoginActivity, and the test then checks with LoginActivityTest's helpers that the
 * old password fails and the new one works. Codes are read from MemberApi by phone and purpose.
 */
package com.peltalin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltalin.app.activity.AppWebActivity;
import com.peltalin.app.activity.ForgetPwdActivity;
import com.peltalin.app.activity.LoginActivity;
import com.peltalin.app.activity.RegisterActivity;
import com.peltalin.app.activity.ResetPwdActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.MemberApi;

@RunWith(RobolectricTestRunner.class)
public class RegisterAndResetTest {

    @Rule
    public final Backend backend = new Backend();
    private MemberApi member;

    @Before
    public void setUp() {
        member = backend.server().area(MemberApi.class);
    }

    /**
     * Unlike the LoginActivityTest helper, this also clears any remaining queued starts, so a
     * later peekNextStartedActivity sees only activities started afterwards.
     */
    private static Intent nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return intent;
    }

    /**
     * Unlike LoginActivityTest.sendCode, this does not switch modes or wait for a toast. It only
     * waits until the server has a code for the given purpose.
     */
    private String sendCode(Activity activity, String phone, int button, String purpose) {
        LoginActivityTest.type(activity, R.id.edt_phone, phone);
        Backend.click(activity, button);
        Backend.waitFor(() -> member.sentCode(phone, purpose) != null);
        return member.sentCode(phone, purpose);
    }

    @Test
    public void registerStepOneOpensThePerfectInfoPage() {
        // Fails if the generated resource id for btn_reg changes.
        assertEquals(2131689759, R.id.btn_reg);
        // The register screen is opened by route path, and the intent the router starts is then
        // used to build the activity.
        ARouter.getInstance().build("/me/register").navigation();
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, nextStarted()).setup().get();
        String code = sendCode(activity, "13600136000", R.id.btn_regCode, "register");
        LoginActivityTest.type(activity, R.id.edt_code, code);
        Backend.click(activity, R.id.btn_reg);
        // peek is used so the wait does not consume the intent that nextStarted reads next.
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent web = nextStarted();
        assertEquals(AppWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://me.sample-shop.example/#/perfectmsg?mobile=13600136000&code=" + code,
                web.getStringExtra("weburl"));
    }

    @Test
    public void forgottenPasswordIsResetAndOnlyTheNewOneLogsIn() {
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        LoginActivityTest.type(forget, R.id.edt_code, sendCode(forget, "13800138000", R.id.btn_code, "reset"));
        Backend.click(forget, R.id.btn_comfirm);
        // Polls the forget screen's own queue without consuming it, then takes the intent on the
        // next line.
        Backend.waitFor(() -> shadowOf(forget).peekNextStartedActivity() != null);
        Intent next = shadowOf(forget).getNextStartedActivity();
        assertEquals("13800138000", next.getStringExtra("phone"));

        // The reset screen receives the phone through the intent built by the forget screen.
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, next).setup().get();
        LoginActivityTest.type(reset, R.id.edt_pwd, "fresh99");
        LoginActivityTest.type(reset, R.id.edt_confrimpwd, "fresh99");
        Backend.click(reset, R.id.btn_comfirm);
        Backend.waitFor(reset::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());

        LoginActivity login = LoginActivityTest.open(null);
        LoginActivityTest.passwordLogin(login, "linmei", "secret01");
        // The old password must now be refused with the server's message while the screen stays
        // open.
        Backend.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        LoginActivityTest.passwordLogin(login, "linmei", "fresh99");
        Backend.waitFor(login::isFinishing);
    }
}
