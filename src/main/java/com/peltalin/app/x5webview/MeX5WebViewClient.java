package com.peltalin.app.x5webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.fairytail.common.util.SPUtils;
import com.fairytail.webview.WebViewCacheInterceptorInst;
import com.peltalin.app.webview.IWebPageView;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Keeps web links in the web view, with the login cookies set for each page, and hands other links
 * (tel:, pay and app schemes) to the apps that open them. Static files come through the cache.
 */
public class MeX5WebViewClient extends WebViewClient {

    private final Activity activity;
    private final IWebPageView pageView;

    public MeX5WebViewClient(Activity activity, MeX5WebView webView, IWebPageView pageView, String url) {
        this.activity = activity;
        this.pageView = pageView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            pageView.loadPageUrl(url);
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
        }
        return true;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return WebViewCacheInterceptorInst.getInstance().interceptRequest(url);
    }

    /** Sets the stored login (token, userid) and the update-dialog flag as cookies of the url. */
    public void syncCookies(String url) {
        SPUtils sp = SPUtils.getInstance();
        CookieManager cookies = CookieManager.getInstance();
        cookies.setAcceptCookie(true);
        cookies.setCookie(url, "token=" + sp.getString("token", ""));
        cookies.setCookie(url, "userid=" + sp.getLong("userid", 0));
        cookies.setCookie(url, "upDialog=" + sp.getInt("upDialog", 0));
        cookies.flush();
    }
}
