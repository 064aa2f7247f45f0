/*
 * Drives each method of the web screen's JavaScript bridge from a background thread, as a page
 * would, and checks what the app stores, shows, loads or sends. open() starts the screen and
 * fetches the bridge object. fromPage runs one call on a separate thread, rethrows anything it
 * threw, then drains the main looper so UI work the call posted is done before the asserts. Pay,
 * share, identity and WeChat results come from static answers set on the SDK classes and reset
 * after each test. Downloads go to a local HttpServer that the app reaches through a system
 * property naming its server.
 */
package com.peltalin.app.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.alipay.sdk.app.PayTask;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.fairytail.common.util.SPUtils;
import com.peltalin.app.Backend;
import com.peltalin.app.R;
import com.peltalin.app.activity.AppWebActivity;
import com.peltalin.app.activity.LoginActivity;
import com.peltalin.app.base.HttpInit;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;
import com.tencent.authsdk.AuthSDKApi;
import com.tencent.authsdk.IDCardInfo;
import com.tencent.authsdk.callback.IdentityCallback;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMMin;
import com.unionpay.UPPayAssistEx;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Each method of the page's bridge "brivitra", called as the page calls it: on the bridge thread. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    /**
     * Hosts seen by the local media server, one entry per request, read from the X-Original-Host
     * header; synchronized because the server's handler thread adds to it while the test thread
     * reads it.
     */
    private final List<String> hosts = Collections.synchronizedList(new ArrayList<>());
    /**
     * Set only by tests that call serve; stopMedia stops it when it is set.
     */
    private HttpServer media;
    private AppWebActivity screen;
    private AppWebActivity.AndroidtoJs page;

    /**
     * Must run before any bridge call, as it sets both screen and page.
     */
    private void open() {
        screen = AppWebTest.start("https://portal.example/#/home");
        // The bridge object is taken from the web view's shadow under the name the page uses, so
        // tests call its Java methods directly rather than through script.
        page = (AppWebActivity.AndroidtoJs) shadowOf(AppWebTest.page(screen)).getJavascriptInterface("brivitra");
    }

    /** Runs a call on a bridge thread, as the web view does, then lets the main thread catch up. */
    static void fromPage(Runnable call) throws Throwable {
        // A one-slot array lets the lambda hand back what it threw, since a lambda cannot assign a
        // local variable.
        Throwable[] failure = new Throwable[1];
        Thread bridge = new Thread(() -> {
            try {
                call.run();
            } catch (Throwable t) {
                failure[0] = t;
            }
        }, "JavaBridge");
        bridge.start();
        // join makes the call synchronous: the thread has finished, and its write to failure is
        // visible, before the check below.
        bridge.join();
        if (failure[0] != null) {
            // Rethrowing turns an assertion or exception inside the call into this test's failure
            // instead of losing it on the other thread.
            throw failure[0];
        }
        // Work the bridge posted to the main thread runs now, so the asserts that follow see its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The IM profile of the user logged in, once the IM login is through. */
    private static TIMUserProfile selfProfile() {
        TIMUserProfile[] self = new TIMUserProfile[1];
        // The condition becomes true only once onSuccess has stored a profile; onError leaves the
        // slot null.
        Backend.waitFor(() -> {
            TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack<TIMUserProfile>() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess(TIMUserProfile profile) {
                    self[0] = profile;
                }
            });
            // Idling lets a callback delivered through the main looper run before the slot is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            return self[0] != null;
        });
        return self[0];
    }

    private String lastScript() {
        return shadowOf(AppWebTest.page(screen)).getLastEvaluatedJavascript();
    }

    /**
     * The SDK classes keep their answers in static fields, so each is put back to an unpaid or
     * empty one here; otherwise a setAnswer or setAccount in one test would change the next.
     */
    @After
    public void resetAnswers() {
        UMShareAPI.setAccount(SHARE_MEDIA.WEIXIN, null);
        AuthSDKApi.setVerified(null);
        PayTask.setAnswer("4000");
        UnifyPayPlugin.setAnswer("2000");
        UPPayAssistEx.setAnswer("fail");
    }

    @Test
    public void onBackPressedClosesTheScreen() throws Throwable {
        open();
        fromPage(() -> page.onBackPressed());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void onLoginPressedLogsOutToTheLoginScreen() throws Throwable {
        open();
        SPUtils.getInstance().put("token", "tk");
        SPUtils.getInstance().put("imId", "u1");
        fromPage(() -> page.onLoginPressed());
        // Logout is expected to store empty strings under both keys rather than remove them, since
        // a removed key would give the default null.
        assertEquals("", SPUtils.getInstance().getString("token", null));
        assertEquals("", SPUtils.getInstance().getString("imId", null));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TOP is checked as one bit of the flags, so other flags may be set as well.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aPageOfAnotherHostGetsNothingDoneByTheBridge() throws Throwable {
        open();
        SPUtils.getInstance().put("token", "tk");
        // Fires the web view client's page-load callbacks for the first page before a page of
        // another host is loaded.
        shadowOf(AppWebTest.page(screen)).performSuccessfulPageLoadClientCallbacks();
        AppWebTest.page(screen).loadUrl("https://kefu.easemob.com/webim/im.html");
        shadowOf(Looper.getMainLooper()).idle();
        // With the other host's page loaded, the same call that logs out in the test above must
        // leave the token and the screen as they were.
        fromPage(() -> page.onLoginPressed());
        assertEquals("tk", SPUtils.getInstance().getString("token", null));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void loginStoresTheUserAndLogsIntoImWhereTheProfileIsSet() throws Throwable {
        open();
        // The login answer is passed as the raw JSON string the page sends; token, numeric id and
        // IM identity sit under data.user.
        fromPage(() -> page.login("{\"code\":200,\"data\":{\"user\":{\"token\":\"tk9\",\"id\":9,"
                + "\"imId\":\"im9\",\"imSign\":\"sig9\"}}}"));
        assertEquals("tk9", SPUtils.getInstance().getString("token", ""));
        // The id 9 is expected as a long under the key "userid".
        assertEquals(9L, SPUtils.getInstance().getLong("userid", 0));
        // selfProfile waits for the IM login that login starts; the profile's identifier must then
        // be the imId.
        assertEquals("im9", selfProfile().getIdentifier());

        // Name and avatar are set through two separate bridge calls, and the profile is fetched
        // afresh for each check.
        fromPage(() -> page.setName("Nine"));
        fromPage(() -> page.setAvater("http://media.example/9.png"));
        assertEquals("Nine", selfProfile().getNickName());
        assertEquals("http://media.example/9.png", selfProfile().getFaceUrl());
    }

    @Test
    public void pageValuesAreStoredAndTheDialogFlagBecomesACookie() throws Throwable {
        open();
        // All three calls run on one bridge thread, then the looper is idled once.
        fromPage(() -> {
            page.upDialog(1);
            page.jump("mall");
            page.update_content("new version");
        });
        assertEquals(1, SPUtils.getInstance().getInt("upDialog", 0));
        assertEquals("mall", SPUtils.getInstance().getString("jump", ""));
        assertEquals("new version", SPUtils.getInstance().getString("update_content", ""));
        // The upDialog value of 1 is expected as the cookie pair upDialog=1 for the page's own
        // URL.
        assertTrue(com.tencent.smtt.sdk.CookieManager.getInstance().getCookie("https://portal.example/#/home")
                .contains("upDialog=1"));
    }

    @Test
    public void eachPayMethodReportsThePaySdksAnswer() throws Throwable {
        open();
        String order = "{\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"pp\",\"package\":\"Sign=WXPay\","
                + "\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}";
        // WeChat is not installed under Robolectric, so the first method is expected to stop at
        // the not-installed toast.
        fromPage(() -> page.wechatPay("", "https://portal.example/#/paid", order));
        assertEquals("未安装微信或微信版本过低", ShadowToast.getTextOfLatestToast());
        // The other five methods each reach a pay SDK class whose answer, after resetAnswers, is
        // unpaid.
        List<Runnable> unpaid = new ArrayList<>();
        unpaid.add(() -> page.aliPay("app_id=1&biz_content=x", "https://portal.example/#/paid", order));
        unpaid.add(() -> page.wechatPayV2("", "https://portal.example/#/paid", order));
        unpaid.add(() -> page.aliPayV2("", "https://portal.example/#/paid", order));
        unpaid.add(() -> page.payUMSPay("", "https://portal.example/#/paid", order));
        unpaid.add(() -> page.payCloudQuickPay("", "https://portal.example/#/paid", "tn123"));
        for (Runnable pay : unpaid) {
            // Clearing toasts first keeps an earlier failure toast from satisfying the wait for
            // this call.
            ShadowToast.reset();
            fromPage(pay);
            // Waited for rather than asserted, as the answer may arrive from a background thread
            // after fromPage has returned.
            Backend.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        }
        // No unpaid order may load its return URL, so the last loaded URL stays the home page open
        // started with.
        assertEquals("https://portal.example/#/home", shadowOf(AppWebTest.page(screen)).getLastLoadedUrl());
    }

    @Test
    public void aPaidOrderGoesBackToThePageItCameFrom() throws Throwable {
        open();
        // 9000 is the paid status of PayTask; only then is the return URL expected to be loaded.
        PayTask.setAnswer("9000");
        fromPage(() -> page.aliPay("app_id=1&biz_content=x", "https://portal.example/#/paid", "{}"));
        Backend.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("https://portal.example/#/paid", shadowOf(AppWebTest.page(screen)).getLastLoadedUrl());
    }

    @Test
    public void aCancelledUnifiedOrderSaysSo() throws Throwable {
        open();
        // 1000 is the cancelled code of the unified pay plugin, so the cancel toast is expected
        // instead of the failure one.
        UnifyPayPlugin.setAnswer("1000");
        fromPage(() -> page.payUMSPay("", "https://portal.example/#/paid", "{\"order\":1}"));
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void faceAuthResultReachesTheCallback() throws Throwable {
        open();
        List<Intent> results = Collections.synchronizedList(new ArrayList<>());
        // The screen's private callback is read by reflection and replaced by a wrapper that
        // records each result Intent and then passes it to the original, so the screen still
        // handles it.
        Field field = AppWebActivity.class.getDeclaredField("identityCallback");
        field.setAccessible(true);
        IdentityCallback callback = (IdentityCallback) field.get(screen);
        field.set(screen, (IdentityCallback) data -> {
            results.add(data);
            callback.onIdentityResult(data);
        });
        // No verified ID card is set yet, so the first result is expected to report failure.
        fromPage(() -> page.faceAuth("{\"token\":\"t\"}"));
        // The default true means a missing extra fails the check; the status must be present and
        // false.
        assertFalse(results.get(0).getBooleanExtra("extra_identity_status", true));

        // With a verified card set, the second call must report success; here the default false
        // makes a missing extra fail.
        AuthSDKApi.setVerified(new IDCardInfo("Ann", "110"));
        fromPage(() -> page.faceAuth("{\"token\":\"t\"}"));
        assertTrue(results.get(1).getBooleanExtra("extra_identity_status", false));
    }

    @Test
    public void sharesGoOutThroughTheBoardAndThePageHearsOfThem() throws Throwable {
        open();
        UMShareAPI.setAccount(SHARE_MEDIA.WEIXIN, Collections.singletonMap("openid", "o1"));
        // The shared list outlives a single test, so indices are counted from its size before this
        // test shares.
        int before = UMShareAPI.shared().size();
        fromPage(() -> page.shares("{\"title\":\"Sale\",\"url\":\"https://portal.example/#/sale\"}"));
        // The share board opens as an alert dialog; item 0 is picked, then posted work is run.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The page hears of the share through a shareResult call carrying the platform name.
        assertEquals("javascript:shareResult(\"WEIXIN\")", lastScript());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals("https://portal.example/#/sale", UMShareAPI.shared().get(before).media.toUrl());

        // sharesV2 goes through the board like shares, while wxminiShare shares at once; each
        // records a mini-program share with its own path, at before+1 and before+2.
        fromPage(() -> page.sharesV2("{\"title\":\"Mini\",\"url\":\"https://portal.example/\",\"path\":\"/p/1\"}"));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        fromPage(() -> page.wxminiShare("{\"title\":\"Mini\",\"url\":\"https://portal.example/\",\"path\":\"/p/2\"}"));
        assertEquals("/p/1", ((UMMin) UMShareAPI.shared().get(before + 1).media).getPath());
        assertEquals("/p/2", ((UMMin) UMShareAPI.shared().get(before + 2).media).getPath());

        fromPage(() -> page.shares("{\"title\":\"Sale\",\"url\":\"https://portal.example/#/sale\"}"));
        // Picking item 1 of the board is expected to end in the share-failed toast.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void getWeChatHandsTheAuthorizedAccountToThePage() throws Throwable {
        open();
        // With no WeChat account set, authorization fails and only a toast is shown.
        fromPage(() -> page.getWeChat());
        assertEquals("微信授权失败", ShadowToast.getTextOfLatestToast());
        UMShareAPI.setAccount(SHARE_MEDIA.WEIXIN, Collections.singletonMap("openid", "o1"));
        fromPage(() -> page.getWeChat());
        // With the account set, its map reaches the page as JSON in a wechatAuthResult call.
        assertEquals("javascript:wechatAuthResult({\"openid\":\"o1\"})", lastScript());
    }

    /** Serves files at media.example through the app's redirect, as the page's media host. */
    private String serve(String path, int status, byte[] body) throws Exception {
        // Port 0 lets the system pick a free port, read back below through getAddress.
        media = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        media.createContext(path, exchange -> {
            // The app's redirect is expected to name the media host in this header; assertSaved
            // checks that exactly one request came and that it named media.example.
            hosts.add(exchange.getRequestHeaders().getFirst("X-Original-Host"));
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        media.start();
        // Points the app's HTTP layer at this server; stopMedia clears the property again.
        System.setProperty(HttpInit.SERVER_PROPERTY, "http://127.0.0.1:" + media.getAddress().getPort());
        // The URL handed to the page keeps the media.example host; only the property above sends
        // the request here.
        return "https://media.example" + path;
    }

    @After
    public void stopMedia() {
        // Cleared before stopping, so no later test is pointed at this stopped server.
        System.clearProperty(HttpInit.SERVER_PROPERTY);
        if (media != null) {
            // stop(0) closes the server without waiting for open exchanges.
            media.stop(0);
        }
    }

    private void assertSaved(String suffix, byte[] content) throws Exception {
        // The saved file is found through the media-scanner broadcast the app sends for it.
        Uri file = scanned();
        // The path must lie under external storage's DCIM/Camera folder and end with the expected
        // suffix; the failure message shows the Uri.
        assertTrue(String.valueOf(file), file.getPath().startsWith(
                Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/") && file.getPath().endsWith(suffix));
        assertArrayEquals(content, Files.readAllBytes(new File(file.getPath()).toPath()));
        // Exactly one request reached the server, and it named media.example.
        assertEquals("[media.example]", hosts.toString());
        // The progress bar must be hidden again once the save is done.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_ProgressBar).getVisibility());
    }

    @Test
    public void longPressSavesTheImageAndAnnouncesIt() throws Throwable {
        // 50,000 bytes, each 7, served with status 200; the saved file must match them byte for
        // byte.
        byte[] image = new byte[50_000];
        Arrays.fill(image, (byte) 7);
        String url = serve("/a.jpg", 200, image);
        open();
        fromPage(() -> page.longPress("{\"imgJS\":\"" + url + "\"}"));
        // The save ends off the bridge thread, so the saved toast is waited for.
        Backend.waitFor(() -> "已保存到系统相册～".equals(ShadowToast.getTextOfLatestToast()));
        assertSaved(".jpg", image);
    }

    @Test
    public void downloadVideoAsksThenSavesTheVideo() throws Throwable {
        byte[] video = "not really a video".getBytes("UTF-8");
        String url = serve("/v.mp4", 200, video);
        open();
        fromPage(() -> page.downloadVideo("{\"videoUrl\":\"" + url + "\"}"));
        // downloadVideo first asks in a dialog; the download starts only once the confirm button
        // is clicked.
        button(ShadowDialog.getLatestDialog(), "确定下载").performClick();
        Backend.waitFor(() -> "已保存到系统相册～".equals(ShadowToast.getTextOfLatestToast()));
        assertSaved(".mp4", video);
    }

    @Test
    public void aFailedDownloadSaysSoAndSavesNothing() throws Throwable {
        // A 404 with an empty body must give the failure toast, a hidden progress bar and no
        // media-scanner broadcast.
        String url = serve("/gone.jpg", 404, new byte[0]);
        open();
        fromPage(() -> page.longPress("{\"imgJS\":\"" + url + "\"}"));
        Backend.waitFor(() -> "您的图片保存失败，请重新下载".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_ProgressBar).getVisibility());
        assertNull(scanned());
    }

    @Test
    public void downloadPosterDoesNothing() throws Throwable {
        open();
        // No server is started here, and the test expects no dialog and a hidden progress bar: the
        // call has no visible effect.
        fromPage(() -> page.downloadPoster("{\"imgJS\":\"http://127.0.0.1:1/p.jpg\"}"));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_ProgressBar).getVisibility());
    }

    public static Button button(Dialog dialog, String text) {
        // Assumes the dialog's content view, the first child of android.R.id.content, is a flat
        // layout whose direct children include its buttons, as the QMUIDialog builder makes it.
        ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof Button && text.equals(((Button) content.getChildAt(i)).getText().toString())) {
                return (Button) content.getChildAt(i);
            }
        }
        // Reached when no direct child is a Button with exactly that text.
        throw new AssertionError("no button " + text);
    }

    static Uri scanned() {
        // The first scan broadcast wins; null means no file was announced, which the
        // failed-download test relies on.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.getAction())) {
                return sent.getData();
            }
        }
        return null;
    }
}
