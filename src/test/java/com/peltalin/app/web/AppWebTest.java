/*
 * Robolectric tests for AppWebActivity. start builds the screen with an optional weburl and
 * answers its permission request, and page unwraps the MeX5WebView into the system WebView whose
 * shadow records loads, history and JavaScript interfaces. The tests check that the stored token
 * and user id become cookies for the opened page, and that a missing weburl falls back to the home
 * page. They also check that RxBus event 10200 reloads the page and that the page's backs count
 * controls how far the back key goes. A denied permission must close the screen and open the app's
 * settings.
 */
package com.peltalin.app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;

import com.fairytail.common.util.SPUtils;
import com.fairytail.rxbus.RxBus;
import com.peltalin.app.R;
import com.peltalin.app.activity.AppWebActivity;
import com.peltalin.app.x5webview.MeX5WebView;
import com.tencent.smtt.sdk.CookieManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The main web screen: the page it opens, cookies, permissions, reload and back. */
@RunWith(RobolectricTestRunner.class)
public class AppWebTest {

    /** Starts the screen as the app does; the user grants the permissions it asks for. */
    static AppWebActivity start(String webUrl) {
        // The weburl extra is added only when a URL is given, so start(null) tests the screen's
        // default page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppWebActivity.class);
        if (webUrl != null) {
            intent.putExtra("weburl", webUrl);
        }
        AppWebActivity screen = Robolectric.buildActivity(AppWebActivity.class, intent).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        if (asked != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            // A new int array is all zeros, which equals PERMISSION_GRANTED, so every requested
            // permission is reported as granted.
            screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[asked.requestedPermissions.length]);
        }
        return screen;
    }

    /** The system web view that the X5 view shows pages in. */
    static WebView page(AppWebActivity screen) {
        return (WebView) ((MeX5WebView) screen.findViewById(R.id.webView)).getView();
    }

    @Test
    public void opensTheGivenPageWithTheLoginCookies() {
        SPUtils.getInstance().put("token", "tk1");
        SPUtils.getInstance().put("userid", 42L);
        AppWebActivity screen = start("https://portal.example/#/shop");
        assertEquals("https://portal.example/#/shop", shadowOf(page(screen)).getLastLoadedUrl());
        String cookies = CookieManager.getInstance().getCookie("https://portal.example/#/shop");
        assertTrue(cookies, cookies.contains("token=tk1") && cookies.contains("userid=42"));
        assertTrue(shadowOf(page(screen)).getJavascriptInterface("brivitra") instanceof AppWebActivity.AndroidtoJs);
        // The screen is expected to ask for exactly 7 permissions in one request.
        assertEquals(7, shadowOf(screen).getLastRequestedPermission().requestedPermissions.length);
        assertFalse(screen.isFinishing());

        assertEquals("https://portal.example/#/home", shadowOf(page(start(null))).getLastLoadedUrl());
    }

    @Test
    public void event10200ReloadsThePageAndBackGoesAsFarAsThePageSaid() {
        AppWebActivity screen = start("https://portal.example/#/home");
        MeX5WebView webView = screen.findViewById(R.id.webView);
        webView.loadUrl("https://portal.example/#/a");
        RxBus.getDefault().post(10200);
        // Runs the work queued on the main looper, so the reload caused by the event has happened
        // before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://portal.example/#/home", shadowOf(page(screen)).getLastLoadedUrl());

        // Five entries leave the history at index 4, on #/d.
        for (String visited : new String[]{"#/home", "#/a", "#/b", "#/c", "#/d"}) {
            shadowOf(page(screen)).pushEntryToHistory("https://portal.example/" + visited);
        }
        ((AppWebActivity.AndroidtoJs) shadowOf(page(screen)).getJavascriptInterface("brivitra")).backs(3);
        screen.onBackPressed();
        assertEquals(1, page(screen).copyBackForwardList().getCurrentIndex());
        screen.onBackPressed();
        assertEquals(0, page(screen).copyBackForwardList().getCurrentIndex());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aDeniedPermissionClosesTheScreenForTheSettings() {
        AppWebActivity screen = Robolectric.buildActivity(AppWebActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        int[] answers = new int[asked.requestedPermissions.length];
        // Only the last answer is -1, PERMISSION_DENIED, which is enough to trigger the denial
        // path.
        answers[answers.length - 1] = -1;
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
        assertEquals("权限被禁止啦，去设置权限设置那把我打开哟", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }
}
