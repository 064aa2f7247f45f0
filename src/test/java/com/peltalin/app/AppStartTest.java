/*
 * Checks app startup under Robolectric. The application is App, it starts InitService first,
 * RxHttp has its application, and ARouter can resolve a route to its activity. The launcher intent
 * then opens LoginActivity, which shows the username, password, login, smart-login and WeChat
 * controls while the smart-login section stays hidden.
 */
package com.peltalin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lansaza.rxhttp.RxHttp;
import com.peltalin.app.activity.LoginActivity;
import com.peltalin.app.activity.MaxLoginActivity;
import com.peltalin.app.base.App;
import com.peltalin.app.base.InitService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startRunsTheInitialisersAndShowsTheLoginForm() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        // The first started service must be InitService.
        assertEquals(InitService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertNotNull(RxHttp.getApplication());
        // Navigating to a route is checked through the started intent, which shows ARouter was
        // initialized during startup.
        ARouter.getInstance().build("/me/maxlogin").navigation();
        assertEquals(MaxLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launcher.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        // isShown() needs the view and each of its ancestors to be visible and attached to a
        // window.
        for (int id : new int[]{R.id.edt_username, R.id.edt_pwd, R.id.btn_login, R.id.tv_smart_login, R.id.ll_wechat}) {
            assertTrue(login.findViewById(id).isShown());
        }
        // The smart-login link is shown, but the smart-login section itself starts hidden.
        assertEquals(View.GONE, login.findViewById(R.id.ll_smart_login).getVisibility());
    }
}
