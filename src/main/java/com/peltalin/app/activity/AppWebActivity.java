/*
 * Hosts a web page in an X5 WebView and exposes native features to it through a JavaScript bridge
 * object registered as "brivitra". initViews wires the status layout, permission requests, web
 * clients and share/auth hooks, then loads the URL from the intent, or a default home page. Each
 * bridge method first checks the host of pageUrl, which onPageStarted keeps current. It then runs
 * payments, sharing, face auth or downloads to the camera folder, or stores login data. The count
 * field, shared by the permission callbacks and the bridge login call, gates IM sign-in until
 * seven permission grants have been counted.
 */
package com.peltalin.app.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltalin.app.R;
import com.peltalin.app.base.BaseActivity;
import com.peltalin.app.bean.RespReg;
import com.peltalin.app.bean.downLoad.RespDown;
import com.peltalin.app.bean.downLoad.RespVideoDown;
import com.peltalin.app.webview.CustomShareListener;
import com.peltalin.app.webview.IWebPageView;
import com.peltalin.app.webview.MeWebManager;
import com.peltalin.app.x5webview.MeX5WebChromeClient;
import com.peltalin.app.x5webview.MeX5WebView;
import com.peltalin.app.x5webview.MeX5WebViewClient;
import com.fairytail.common.util.PermissionUtils;
import com.fairytail.common.util.SPUtils;
import com.fairytail.common.util.ToastUtils;
import com.fairytail.http.EasyHttp;
import com.fairytail.http.callback.DownloadProgressCallBack;
import com.fairytail.http.exception.ApiException;
import com.fairytail.rxbus.RxBus;
import com.fairytail.rxbus.annotation.RxSubscribe;
import com.fairytail.rxbus.util.EventThread;
import com.fairytail.webview.WebViewCacheInterceptorInst;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.brivitra.jksh.business.InitBusiness;
import com.brivitra.jksh.business.LoginBusiness;
import com.brivitra.jksh.event.FriendshipEvent;
import com.brivitra.jksh.event.GroupEvent;
import com.brivitra.jksh.event.MessageEvent;
import com.brivitra.jksh.event.RefreshEvent;
import com.brivitra.jksh.model.FriendshipInfo;
import com.brivitra.jksh.model.GroupInfo;
import com.brivitra.jksh.model.UserInfo;
import com.brivitra.jksh.utils.PushUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.TIMCallBack;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMLogLevel;
import com.tencent.authsdk.AuthConfig;
import com.tencent.authsdk.AuthSDKApi;
import com.tencent.authsdk.IDCardInfo;
import com.tencent.authsdk.callback.IdentityCallback;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lansaza.view.status.OnStatusChildClickListener;
import com.lansaza.view.status.StatusLayoutManager;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Map;

/**
 * Reached through the router at /app/webview, with the page address passed as the "weburl" extra.
 * As a TIMCallBack, it receives the outcome of loginIm in onSuccess and onError.
 */
@Route(path = "/app/webview")
public class AppWebActivity extends BaseActivity implements IWebPageView, TIMCallBack {
    protected static final int STOP = 65536;
    protected static final int IDLE_FLAG = 65537;
    private final int initialPos = 0;
    /**
     * Number of history entries the next back press jumps. The page sets it through backs(), and
     * onBackPressed resets it to 1 after using it, so it starts at initialPos + 1 = 1.
     */
    private int mPos = initialPos + 1;
    /**
     * Counts granted permissions in init(). It starts at 1, so the seventh call to init() is the
     * first to reach the login branch.
     */
    private int count = 1;
    /**
     * Theme passed to create() for the download-video confirmation dialog.
     */
    private int dialogThemeId = R.style.DialogTheme2;
    @BindView(R.id.webView)
    MeX5WebView webView;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ll_webview)
    RelativeLayout ll_webview;
    @BindView(R.id.circleProgressBar)
    QMUIProgressBar circleProgressBar;
    @BindView(R.id.ll_ProgressBar)
    LinearLayout ll_ProgressBar;
    private ShareAction shareAction;
    private UMShareListener mShareListener;
    private StatusLayoutManager statusLayoutManager;
    private MeX5WebViewClient webViewClient;
    private MeX5WebChromeClient webChromeClient;
    /**
     * Start page, kept after load so close() can reload it and upDialog can resync its cookies.
     */
    private String webUrl;
    //正在显示的页面（开始加载时记下），brivitra 只为本应用的页面办事
    private volatile String pageUrl;
    /**
     * Receives the face-auth result started in startFaceAuth. It reads the status flags from the
     * result intent and fetches the ID card parcel only when the identity status extra is true.
     */
    private IdentityCallback identityCallback = new IdentityCallback() {
        @Override
        public void onIdentityResult(Intent data) {
            boolean indexBack = data.getBooleanExtra("index_back", false);
            boolean identityStatus = data.getBooleanExtra("extra_identity_status", false);
            boolean isSecondary = data.getBooleanExtra("secondary", false);
            if (identityStatus) {
                IDCardInfo idCardInfo = data.getExtras().getParcelable("extra_idcard_info");
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appweb;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        RxBus.getDefault().register(this);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        initStatusLayout();
        // Lets the shared web manager pick up any authorization result carried in the saved state
        // after the activity is recreated.
        MeWebManager.getInstance().fetchAuthResult(savedInstanceState, this);
        checkPermissions();
        webUrl = getIntent().getStringExtra("weburl");
        // A null or empty extra falls back to the home page, so webUrl is never null past this
        // point.
        if (TextUtils.isEmpty(webUrl))
            webUrl = "https://portal.example/#/home";
        // Seeds pageUrl so bridge calls made before the first onPageStarted are checked against
        // the start page rather than null.
        pageUrl = webUrl;

        // The close arrow is shown only when the start URL contains the cashier host tested here;
        // other pages rely on the system back key.
        if (webUrl.contains("mcashier.95516.com"))
            back.setVisibility(View.VISIBLE);
        else
            back.setVisibility(View.GONE);

        back.setOnClickListener(this::onBackClick);

        // Registered before loadUrl so the first page can already call window.brivitra methods.
        webView.addJavascriptInterface(new AndroidtoJs(), "brivitra");
        mShareListener = new CustomShareListener(this);
        initWebClients();
        initUmengAuth(savedInstanceState);

        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.loadUrl(webUrl);

        // Hands the start URL and the WebView's user agent to the cache interceptor, then copies
        // cookies for that URL into the WebView.
        WebViewCacheInterceptorInst.getInstance().loadUrl(webUrl, webView.getSettings().getUserAgentString());
        webViewClient.syncCookies(webUrl);

        //设置自定义显示格式
        circleProgressBar.setQMUIProgressBarTextGenerator(new QMUIProgressBar.QMUIProgressBarTextGenerator() {
            @Override
            public String generateText(QMUIProgressBar progressBar, int value, int maxValue) {
                // Integer percent of the bar's max, for example 250 of 1000 gives 25 and shows
                // "25%". It expects maxValue above zero.
                int rate = value * 100 / maxValue;
                return rate + "%";
            }
        });
    }


    private void onBackClick(View view) {
        finish();
    }

    /**
     * requestEach emits one Permission per name. Each grant calls init(), and the first refusal
     * shows a toast, finishes the activity and opens the app's system settings page. Both refusal
     * branches act the same whether or not a rationale would be shown.
     */
    private void checkPermissions() {
        RxPermissions rxPermissions = new RxPermissions(AppWebActivity.this);
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.GET_ACCOUNTS)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            init();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            Toast.makeText(AppWebActivity.this, "权限被禁止啦，去设置权限设置那把我打开哟", Toast.LENGTH_LONG).show();
                            finish();
                            PermissionUtils.launchAppDetailsSettings();
                        } else {
                            Toast.makeText(AppWebActivity.this, "权限被禁止啦，去设置权限设置那把我打开哟", Toast.LENGTH_LONG).show();
                            finish();
                            PermissionUtils.launchAppDetailsSettings();
                        }
                    }
                });

    }

    /**
     * The anonymous client subclass records every page that starts loading in pageUrl, which is
     * the value fromOwnPage checks before any bridge call runs.
     */
    private void initWebClients() {
        webChromeClient = new MeX5WebChromeClient(this);
        webView.setWebChromeClient(webChromeClient);
        webViewClient = new MeX5WebViewClient(this, webView, this, webUrl) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pageUrl = url;
            }
        };
        webView.setWebViewClient(webViewClient);
    }

    /**
     * IWebPageView callback: it only copies cookies for the given URL into the WebView and does
     * not navigate.
     */
    @Override
    public void loadPageUrl(String url) {
        webViewClient.syncCookies(url);

    }

    /**
     * Asks the share library whether WeChat is installed and restores a pending auth result from
     * the saved bundle. Every callback of the listener is empty.
     */
    private void initUmengAuth(Bundle savedInstanceState) {
        UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN);
        UMShareAPI.get(this).fetchAuthResultWithBundle(this, savedInstanceState, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {

            }

        });
    }

    /**
     * Failure of the IM login started in loginIm; it is ignored.
     */
    @Override
    public void onError(int code, String desc) {

    }

    /**
     * Clears the local user id and the message, friend and group caches, then signs out of IM. Any
     * exception is swallowed, so onLoginPressed still goes on to finish().
     */
    public void logout() {
        try {
            UserInfo.getInstance().setId(null);
            MessageEvent.getInstance().clear();
            FriendshipInfo.getInstance().clear();
            GroupInfo.getInstance().clear();
            LoginBusiness.logout(null);
        } catch (Exception e) {
        }
    }

    /**
     * Runs after a successful IM login: it starts push handling and makes sure the MessageEvent
     * singleton exists.
     */
    @Override
    public void onSuccess() {
        PushUtil.init(this);
        MessageEvent.getInstance();
    }

    /**
     * Starts the friend and group event singletons, then logs in with the id and signature that
     * init() has just copied into UserInfo. The result comes back to onSuccess or onError.
     */
    public void loginIm() {
        FriendshipEvent.getInstance().init();
        GroupEvent.getInstance().init();
        LoginBusiness.login2(UserInfo.getInstance().getId(), UserInfo.getInstance().getUserSig(), this);
    }

    private void init() {
        // Trace: count goes 1→7 over six grants, and the seventh grant runs the else branch. After
        // that, every call, including the one from the bridge login, goes straight to the login
        // branch.
        if (count < 7) { //前六个权限只计数，七个都授予后才初始化并登录
            count += 1;
        } else {
            // An empty stored IM id means no user has logged in, so nothing is started.
            String identify = SPUtils.getInstance().getString("imId", "");
            if (!TextUtils.isEmpty(identify)) { //已经登录
                SharedPreferences pref = getSharedPreferences("data", Context.MODE_PRIVATE);
                // Log level comes from the "data" preferences and defaults to the ordinal of
                // DEBUG.
                int loglvl = pref.getInt("loglvl", TIMLogLevel.DEBUG.ordinal());
                //初始化 SDK 基本配置
                InitBusiness.start(getApplicationContext(), loglvl);
                RefreshEvent.getInstance();
                UserInfo.getInstance().setId(SPUtils.getInstance().getString("imId", "") + "");
                UserInfo.getInstance().setUserSig(SPUtils.getInstance().getString("imSign", ""));
                loginIm();
            }
        }
    }

    /**
     * Delivered on the main thread by RxBus. Only code 10200 acts, reloading the start page; other
     * codes are ignored.
     */
    @RxSubscribe(thread = EventThread.MAIN)
    public void close(int code) {
        if (code == 10200) {
            if (webUrl != null)
                webView.loadUrl(webUrl);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // File chooser results are routed back to the chrome client that opened the chooser, by
        // request code.
        if (requestCode == MeX5WebChromeClient.FILE_CHOOSER_REQUEST_CODE) {
            webChromeClient.onFileChooserResult(data, resultCode);
        } else if (requestCode == MeX5WebChromeClient.FILES_CHOOSER_REQUEST_CODE) {
            webChromeClient.onFilesChooserResult(data, resultCode);
        }
        //友盟
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 当屏幕方向变化了会调用Activity的onConfigurationChanged(cfg)
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Each orientation clears the opposite flag before adding its own, so only one of the two
        // flags is set at a time.
        super.onConfigurationChanged(newConfig);

        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                 /*竖屏执行*/
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                /*横屏执行*/
                break;
        }
        // Any open share board is closed on every configuration change.
        if (shareAction != null)
            shareAction.close();
    }

    /**
     * Builds the loading, empty and error overlays on the web container. The error retry first
     * shows the loading layout and then reloads, while the empty and custom clicks only reload.
     */
    public void initStatusLayout() {
        statusLayoutManager = new StatusLayoutManager.Builder(ll_webview).setOnStatusChildClickListener(new OnStatusChildClickListener() {
            public void onEmptyChildClick(View view) {
                webView.reload();
            }

            public void onErrorChildClick(View view) {
                statusLayoutManager.showLoadingLayout();
                webView.reload();
            }

            public void onCustomerChildClick(View view) {
                webView.reload();
            }
        }).build();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Pauses the page and the WebView's JavaScript timers while the activity is hidden;
        // onResume restores both.
        webView.onPause();
        webView.pauseTimers();
        super.onPause();
    }

    @Override
    protected void onResume() {
        webView.onResume();
        webView.resumeTimers();
        // evaluateJavascript is available from API 19. Older devices run the same page functions
        // through javascript: URLs, and the returned values are not used either way.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.evaluateJavascript("javascript:updateMsg()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    //此处为 js 返回的结果
                }
            });
            webView.evaluateJavascript("javascript:updateHomeMsg()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    //此处为 js 返回的结果
                }
            });
        } else {
            webView.loadUrl("javascript:updateMsg()");
            webView.loadUrl("javascript:updateHomeMsg()");
        }
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // With no history, the activity closes. Otherwise, if the page called backs(3), one press
        // jumps three entries back with goBackOrForward(-3) and mPos returns to 1; if not, it goes
        // back one entry.
        if (!webView.canGoBack()) {
            super.onBackPressed();
        } else {
            if (mPos > 1) {
                webView.goBackOrForward(-mPos);
                mPos = 1;
            } else
                webView.goBack();
        }
    }

    /**
     * Hands the chosen share platform to the web manager, which reports it to the page in webView.
     */
    public void shareWithMedia(SHARE_MEDIA media) {
        MeWebManager.getInstance().notifyShareCallback(webView, media);
    }

    private void startFaceAuth(String authParams) {
        // Config for the face-auth SDK: this app's package name taken from R, one retry, logging
        // on. The result arrives in identityCallback.
        AuthConfig authConfig = new AuthConfig.Builder(authParams)
                .packageName(R.class.getPackage().getName()) // 调用方应用包名
                .limitRetryTime(1)
                .isLogging(true)
                .build();
        AuthSDKApi.startMainPage(this, authConfig, identityCallback);
    }

    /**
     * Methods the page calls as brivitra.name(...). Every method except downloadPoster starts with
     * fromOwnPage and returns at once when the current page is not under .example.
     */
    public class AndroidtoJs {

        /** 本应用的主机都在 .example 之下，别的页面调用时什么也不做 */
        private boolean fromOwnPage() {
            String host = pageUrl == null ? null : Uri.parse(pageUrl).getHost();
            return host != null && host.endsWith(".example");
        }

        @JavascriptInterface
        public void onBackPressed() {
            if (!fromOwnPage()) return;
            AppWebActivity.this.finish();
        }

        @JavascriptInterface
        public void onLoginPressed() {
            // Logs the user out. It revokes WeChat authorization, blanks the stored token, user id
            // and IM credentials, resets upDialog, opens LoginActivity with CLEAR_TOP, signs out
            // of IM and closes this page.
            if (!fromOwnPage()) return;

            UMShareAPI.get(AppWebActivity.this).deleteOauth(AppWebActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {

                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {

                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {

                }
            });
            Intent intent = new Intent();
            SPUtils.getInstance().put("token", "");
            SPUtils.getInstance().put("userid", (long) 0);
            SPUtils.getInstance().put("imSign", "");
            SPUtils.getInstance().put("imId", "");
            SPUtils.getInstance().put("upDialog", 0);
            intent.setClass(AppWebActivity.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

            logout();
            finish();
        }

        @JavascriptInterface
        public void wechatPay(String alipayParams, String fromLink, String requestBody) {
            if (!fromOwnPage()) return;
            // The page passes (params, link, body), but the manager receives them reordered as
            // (body, params, link); the other payment methods below follow the same order.
            MeWebManager.getInstance().payWithWeChat(webView, AppWebActivity.this, requestBody, alipayParams, fromLink);
        }

        @JavascriptInterface
        public void aliPay(String alipayParams, String fromLink, String requestBody) {
            if (!fromOwnPage()) return;
            MeWebManager.getInstance().payWithAlipay(webView, AppWebActivity.this, requestBody, alipayParams, fromLink);
        }


        /**
         * 微信统一下单
         */
        @JavascriptInterface
        public void wechatPayV2(String alipayParams, String fromLink, String requestBody) {
            if (!fromOwnPage()) return;
            MeWebManager.getInstance().payUnifyMode01(webView, AppWebActivity.this, requestBody, alipayParams, fromLink);
        }

        /**
         * 支付宝统一下单
         */
        @JavascriptInterface
        public void aliPayV2(String alipayParams, String fromLink, String requestBody) {
            if (!fromOwnPage()) return;
            MeWebManager.getInstance().payUnifyMode02(webView, AppWebActivity.this, requestBody, alipayParams, fromLink);
        }

        /**
         * 人脸认证
         */
        @JavascriptInterface
        public void faceAuth(String authParams) {
            if (!fromOwnPage()) return;
            startFaceAuth(authParams);
        }

        /**
         * 银联统一下单
         */
        @JavascriptInterface
        public void payCloudQuickPay(String alipayParams, String fromLink, String requestBody) {
            if (!fromOwnPage()) return;
            MeWebManager.getInstance().payWithUnionPaySdk(webView, AppWebActivity.this, requestBody, alipayParams, fromLink);
        }

        /**
         * UMS统一下单
         */
        @JavascriptInterface
        public void payUMSPay(String alipayParams, String fromLink, String requestBody) {
            if (!fromOwnPage()) return;
            MeWebManager.getInstance().payUnifyMode03(webView, AppWebActivity.this, requestBody, alipayParams, fromLink);

        }

        /**
         * 分享弹框
         */
        @JavascriptInterface
        public void shares(String param) {
            if (!fromOwnPage()) return;
            MeWebManager.getInstance().openShareBoard(param, AppWebActivity.this, mShareListener);
        }

        /**
         * 分享小程序
         */
        @JavascriptInterface
        public void sharesV2(String param) {
            if (!fromOwnPage()) return;
            MeWebManager.getInstance().openMiniProgramShareBoard(param, AppWebActivity.this, mShareListener);

        }

        @JavascriptInterface
        public void longPress(final String data) {
            if (!fromOwnPage()) return;

            // data is JSON whose getImgJS field holds the image URL. The file goes into
            // DCIM/Camera under a millisecond-timestamp name, so repeated saves do not overwrite
            // each other.
            EasyHttp.downLoad(new Gson().fromJson(data, RespDown.class).getImgJS())
                    .savePath(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/")
                    .saveName(System.currentTimeMillis() + ".jpg")
                    .execute(new DownloadProgressCallBack<String>() {
                        @Override
                        public void update(long bytesRead, long contentLength, boolean done) {
                            // Progress is tracked in raw bytes cast to int. When done is reported,
                            // the bar is hidden and reset for the next download.
                            circleProgressBar.setMaxValue((int) contentLength);
                            circleProgressBar.setProgress((int) bytesRead);
                            if (done) {
                                ll_ProgressBar.setVisibility(View.GONE);
                                circleProgressBar.setProgress(0);
                                Log.i("lansaza", "end");
                            }
                        }

                        @Override
                        public void onStart() {
                            // The bar is shown through runOnUiThread so the view is touched on the
                            // main thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ll_ProgressBar.setVisibility(View.VISIBLE);
                                }
                            });
                        }

                        @Override
                        public void onComplete(String path) {
                            try {
                                File file = new File(path);
                                // Broadcasting a media scan for the saved file lets the system
                                // gallery list it.
                                Intent scannerIntent = new Intent(
                                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                Uri localUri = Uri
                                        .fromFile(file);
                                scannerIntent.setData(localUri);
                                AppWebActivity.this.context.sendBroadcast(scannerIntent);
                                ToastUtils.showShort("已保存到系统相册～");
                            } catch (Exception e) {
                                ToastUtils.showShort("您的图片保存失败，请重新下载");
                            }
                        }

                        @Override
                        public void onError(ApiException e) {

                            // A failed download hides the bar and asks the user to try again.
                            ll_ProgressBar.setVisibility(View.GONE);

                            ToastUtils.showShort("您的图片保存失败，请重新下载");
                        }
                    });
        }

        @JavascriptInterface
        public void downloadPoster(final String data) {
        }

        @JavascriptInterface
        public void downloadVideo(final String data) {
            // data is JSON for RespVideoDown. Nothing is downloaded until the user confirms in the
            // dialog.
            if (!fromOwnPage()) return;
            // the page calls in on its bridge thread: the dialog is built on the main thread
            runOnUiThread(() -> new QMUIDialog.MessageDialogBuilder(AppWebActivity.this)
                    .setTitle("温馨提示")
                    .setMessage("下载视频可能需要较长的时间，下载期间请勿退出该页面，否则会导致下载视频失败~ ")
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction(0, "确定下载", 0, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            RespVideoDown respVideoDown = new Gson().fromJson(data, RespVideoDown.class);
                            // An empty video URL only shows the failure toast.
                            if (!TextUtils.isEmpty(respVideoDown.getVideoUrl())) {
                                EasyHttp.downLoad(respVideoDown.getVideoUrl())
                                        .savePath(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/")
                                        .saveName(System.currentTimeMillis() + ".mp4")
                                        .execute(new DownloadProgressCallBack<String>() {
                                            @Override
                                            public void update(long bytesRead, long contentLength, boolean done) {
                                                // Byte counts are scaled to units of 100000 bytes
                                                // for the bar, for example 2,500,000 of 10,000,000
                                                // bytes gives 25 of 100.
                                                int prog = (int) (bytesRead / 100000);
                                                int maxProg = (int) (contentLength / 100000);
                                                circleProgressBar.setMaxValue(maxProg);
                                                circleProgressBar.setProgress(prog);
                                                if (done) {
                                                    ll_ProgressBar.setVisibility(View.GONE);
                                                    circleProgressBar.setProgress(0);
                                                }
                                            }

                                            @Override
                                            public void onStart() {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ll_ProgressBar.setVisibility(View.VISIBLE);
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onComplete(String path) {
                                                try {
                                                    File file = new File(path);
                                                    Intent scannerIntent = new Intent(
                                                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                                    Uri localUri = Uri
                                                            .fromFile(file);
                                                    scannerIntent.setData(localUri);
                                                    // As with images, a media scan makes the saved .mp4
                                                    // visible in the gallery.
                                                    AppWebActivity.this.context.sendBroadcast(scannerIntent);
                                                    ToastUtils.showShort("已保存到系统相册～");
                                                } catch (Exception e) {
                                                    ToastUtils.showShort("您的视频保存失败，请重新下载");
                                                }
                                            }

                                            @Override
                                            public void onError(ApiException e) {
                                                ll_ProgressBar.setVisibility(View.GONE);
                                                ToastUtils.showShort("您的视频保存失败，请重新下载");
                                            }
                                        });

                            } else {
                                ToastUtils.showShort("您的视频保存失败，请重新下载");
                            }
                            // The dialog closes whether or not a download was started.
                            dialog.dismiss();
                        }
                    }).create(dialogThemeId)
                    .show());


        }

        @JavascriptInterface
        public void wxminiShare(final String data) {
            if (!fromOwnPage()) return;

            // Opens a mini-program share from the page's JSON data, with results going to
            // mShareListener.
            MeWebManager.getInstance().shareMiniProgram(data, AppWebActivity.this, mShareListener);
        }


        @JavascriptInterface
        public void getWeChat() {
            if (!fromOwnPage()) return;
            // Starts WeChat OAuth. The listener built by the web manager receives the outcome and
            // reports it to the page.
            UMShareAPI.get(AppWebActivity.this).doOauthVerify(AppWebActivity.this, SHARE_MEDIA.WEIXIN, MeWebManager.getInstance().createAuthListener(webView));
        }

        @JavascriptInterface
        public void upDialog(int i) {
            if (!fromOwnPage()) return;
            // The stored value is read back elsewhere through SPUtils. The cookie sync is posted
            // to the WebView's thread because bridge calls arrive on another thread.
            SPUtils.getInstance().put("upDialog", i);
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webViewClient.syncCookies(webUrl);
                }
            });

        }

        @JavascriptInterface
        public void backs(int pos) {
            if (!fromOwnPage()) return;
            // Sets how many history entries the next back press will jump; see onBackPressed.
            mPos = pos;
        }

        @JavascriptInterface
        public void jump(String name) {
            if (!fromOwnPage()) return;
            // Stores the page-supplied name under "jump" in SPUtils.
            SPUtils.getInstance().put("jump", name);
        }

        @JavascriptInterface
        public void update_content(String description) {
            if (!fromOwnPage()) return;
            // Keeps the page-supplied description under "update_content" in SPUtils.
            SPUtils.getInstance().put("update_content", description);
        }

        @JavascriptInterface
        public void login(String userBody) {
            if (!fromOwnPage()) return;
            // Parses the login response. A code below 400, such as 200, stores token, user id, IM
            // id and IM signature and then calls init(); a code of 400 or above stores nothing.
            RespReg respReg = new Gson().fromJson(userBody, RespReg.class);

            if (respReg.getCode() < 400) {
                SPUtils.getInstance().put("token", respReg.getData().getUser().getToken());
                SPUtils.getInstance().put("userid", respReg.getData().getUser().getId());
                SPUtils.getInstance().put("imId", respReg.getData().getUser().getImId());
                SPUtils.getInstance().put("imSign", respReg.getData().getUser().getImSign());
                init();
            }
        }

        @JavascriptInterface
        public void setAvater(String faceUrl) {
            if (!fromOwnPage()) return;

            // Sets the IM profile avatar URL. Both callbacks are empty, so the page gets no
            // result.
            TIMFriendshipManager.getInstance().setFaceUrl(faceUrl, new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {

                }

                @Override
                public void onSuccess() {


                }
            });
        }


        @JavascriptInterface
        public void setName(String nickName) {
            if (!fromOwnPage()) return;

            // Sets the IM profile nickname. As with the avatar, the outcome is not reported back.
            TIMFriendshipManager.getInstance().setNickName(nickName, new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {

                }

                @Override
                public void onSuccess() {


                }
            });
        }

    }

}
