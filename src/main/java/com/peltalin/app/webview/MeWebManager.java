/*
 * Turns page requests into SDK calls and sends every outcome back through one main-looper Handler,
 * because payWithAlipay answers from its own thread and views may only be touched on the UI
 * thread. Payments end in report, which shows a toast and, on success, loads fromLink. WeChat
 * authorization data and share results reach the page through callPage, which runs a page
 * function. The singleton's only changing state is the auth listener kept by createAuthListener,
 * which fetchAuthResult relies on after the screen is recreated.
 */
package com.peltalin.app.webview;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.fairytail.common.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.lansaza.sdk.pay.weixin.WXPay;
import com.peltalin.app.x5webview.MeX5WebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.unionpay.UPPayAssistEx;

import java.util.Map;

/**
 * What the web pages ask of the app: payments, shares and the WeChat authorization.
 * <p>
 * A payment hands the page's order to the SDK named: requestBody for WeChat, the unified orders
 * (ChinaUMS channel 01 WeChat, 02 Alipay, 03 UnionPay) and UnionPay; alipayParams for Alipay. The
 * outcome is toasted; a paid order goes back to the page fromLink. Share parameters are JSON:
 * title, description, url, thumb, and for mini programs path and userName. The page hears of a
 * share through its function shareResult(platform), and of a WeChat authorization through
 * wechatAuthResult(account).
 */
public class MeWebManager {

    /**
     * Created eagerly, so every caller shares the same Handler and the same stored auth listener.
     */
    private static final MeWebManager INSTANCE = new MeWebManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Holds the latest listener from createAuthListener, together with the web view it captured;
     * it stays null until then, and fetchAuthResult does nothing while it is null.
     */
    private UMAuthListener authListener;

    public static MeWebManager getInstance() {
        return INSTANCE;
    }

    /** Hands an authorization that was under way when the screen was recreated to the page. */
    public void fetchAuthResult(Bundle savedInstanceState, Activity activity) {
        if (authListener != null) {
            UMShareAPI.get(activity).fetchAuthResultWithBundle(activity, savedInstanceState, authListener);
        }
    }

    public void payWithWeChat(MeX5WebView webView, Activity activity, String requestBody, String alipayParams,
                              String fromLink) {
        String appId;
        try {
            // Any RuntimeException counts as bad parameters: requestBody is not JSON, is not an
            // object, or has no appid (get returns null, so getAsString throws). The page is then
            // told of failure, and WXPay is never initialised.
            appId = JsonParser.parseString(requestBody).getAsJsonObject().get("appid").getAsString();
        } catch (RuntimeException e) {
            report(webView, fromLink, false, "参数错误");
            return;
        }
        WXPay.init(activity.getApplicationContext(), appId);
        WXPay.getInstance().doPay(requestBody, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                report(webView, fromLink, true, "支付成功");
            }

            @Override
            public void onError(int errorCode) {
                // Error codes map to three toasts: WeChat missing or too old, bad parameters, and
                // a general failure for every other code.
                report(webView, fromLink, false, errorCode == WXPay.NO_OR_LOW_WX ? "未安装微信或微信版本过低"
                        : errorCode == WXPay.ERROR_PAY_PARAM ? "参数错误" : "支付失败");
            }

            @Override
            public void onCancel() {
                report(webView, fromLink, false, "支付取消");
            }
        });
    }

    public void payWithAlipay(MeX5WebView webView, Activity activity, String requestBody, String alipayParams,
                              String fromLink) {
        // payV2 blocks until the Alipay flow ends, so it runs on its own named thread; report
        // moves the result back to the UI thread.
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(alipayParams, true);
            String status = result.get("resultStatus");
            // Only resultStatus 9000 counts as paid and 6001 as cancelled; any other value, or a
            // missing one (equals on null is false), is a failure.
            report(webView, fromLink, "9000".equals(status),
                    "9000".equals(status) ? "支付成功" : "6001".equals(status) ? "支付取消" : "支付失败");
        }, "alipay").start();
    }

    public void payUnifyMode01(MeX5WebView webView, Activity activity, String requestBody, String alipayParams,
                               String fromLink) {
        payUnify(webView, activity, "01", requestBody, fromLink);
    }

    public void payUnifyMode02(MeX5WebView webView, Activity activity, String requestBody, String alipayParams,
                               String fromLink) {
        payUnify(webView, activity, "02", requestBody, fromLink);
    }

    public void payUnifyMode03(MeX5WebView webView, Activity activity, String requestBody, String alipayParams,
                               String fromLink) {
        payUnify(webView, activity, "03", requestBody, fromLink);
    }

    public void payWithUnionPaySdk(MeX5WebView webView, Activity activity, String requestBody, String alipayParams,
                                   String fromLink) {
        // The result string decides the outcome: success is paid, cancel is cancelled, and
        // anything else is a failure.
        UPPayAssistEx.startPay(activity, null, null, requestBody, "00", result -> report(webView, fromLink,
                "success".equals(result),
                "success".equals(result) ? "支付成功" : "cancel".equals(result) ? "支付取消" : "支付失败"));
    }

    private void payUnify(MeX5WebView webView, Activity activity, String channel, String requestBody,
                          String fromLink) {
        UnifyPayPlugin plugin = UnifyPayPlugin.getInstance(activity);
        // The listener is set before sendPayRequest so that this request's result reaches it; 0000
        // counts as paid, 1000 as cancelled, and every other code as failed.
        plugin.setListener((resultCode, resultInfo) -> report(webView, fromLink, "0000".equals(resultCode),
                "0000".equals(resultCode) ? "支付成功" : "1000".equals(resultCode) ? "支付取消" : "支付失败"));
        UnifyPayRequest request = new UnifyPayRequest();
        request.payChannel = channel;
        request.payData = requestBody;
        plugin.sendPayRequest(request);
    }

    private void report(MeX5WebView webView, String fromLink, boolean paid, String message) {
        main.post(() -> {
            ToastUtils.showShort(message);
            // Only a successful payment with a non-empty fromLink navigates; failures, cancels and
            // a null or empty link leave the page where it is after the toast.
            if (paid && !TextUtils.isEmpty(fromLink)) {
                webView.loadUrl(fromLink);
            }
        });
    }

    public void openShareBoard(String param, Activity activity, UMShareListener listener) {
        // Parsing runs on the caller's thread before the post, so malformed JSON throws here and
        // not inside the posted task; a null or empty param gives a ShareParam with every field
        // null.
        ShareParam share = ShareParam.parse(param);
        main.post(() -> new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(share.web(activity)).setCallback(listener).open());
    }

    public void openMiniProgramShareBoard(String param, Activity activity, UMShareListener listener) {
        ShareParam share = ShareParam.parse(param);
        main.post(() -> new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(share.miniProgram(activity)).setCallback(listener).open());
    }

    public void shareMiniProgram(String param, Activity activity, UMShareListener listener) {
        ShareParam share = ShareParam.parse(param);
        main.post(() -> new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(share.miniProgram(activity)).setCallback(listener).share());
    }

    public UMAuthListener createAuthListener(MeX5WebView webView) {
        // Each call replaces the stored listener, so a recovered authorization goes only to the
        // web view captured by the latest call.
        authListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The authorization map becomes a JSON object literal, so the page runs
                // wechatAuthResult({...}) with string keys and values.
                callPage(webView, "wechatAuthResult", new Gson().toJson(data));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                ToastUtils.showShort("微信授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                ToastUtils.showShort("微信授权取消");
            }
        };
        return authListener;
    }

    public void notifyShareCallback(MeX5WebView webView, SHARE_MEDIA media) {
        // The enum name is serialised as a JSON string, so for SHARE_MEDIA.WEIXIN the page runs
        // shareResult("WEIXIN").
        callPage(webView, "shareResult", new Gson().toJson(media.name()));
    }

    private void callPage(MeX5WebView webView, String function, String argument) {
        main.post(() -> {
            if (webView != null) {
                // The argument is inserted as it stands, so callers must pass text that is already
                // a valid JavaScript expression, as Gson's output is; a null web view skips the
                // call.
                webView.evaluateJavascript("javascript:" + function + "(" + argument + ")", null);
            }
        });
    }

    private static class ShareParam {
        String title;
        String description;
        String url;
        String thumb;
        String path;
        String userName;

        static ShareParam parse(String json) {
            ShareParam param = new Gson().fromJson(json, ShareParam.class);
            // Gson returns null for null or empty input, so a parse that does not throw always
            // yields an object; fields missing from the JSON stay null.
            return param == null ? new ShareParam() : param;
        }

        UMWeb web(Activity activity) {
            return describe(new UMWeb(url), activity);
        }

        UMMin miniProgram(Activity activity) {
            UMMin min = describe(new UMMin(url), activity);
            min.setPath(path);
            min.setUserName(userName);
            return min;
        }

        private <M extends BaseMediaObject> M describe(M media, Activity activity) {
            media.setTitle(title);
            media.setDescription(description);
            // A thumb is attached only when one is given, as a UMImage built from that string;
            // title and description are set even when they are null.
            if (!TextUtils.isEmpty(thumb)) {
                media.setThumb(new UMImage(activity, thumb));
            }
            return media;
        }
    }
}
