package com.peltalin.app.base;

import android.app.Application;

import com.fairytail.webview.WebViewCacheInterceptorInst;
import com.tencent.smtt.sdk.QbSdk;

/**
 * Prepares the web views: loads the X5 core if one is installed (without one, web views fall back
 * to the system's; no core is downloaded), and the cache of the pages' static files.
 */
public class WebViewInit {

    public void init(Application application) {
        QbSdk.preInit(application, null);
        WebViewCacheInterceptorInst.getInstance().init(application, HttpInit.REDIRECT);
    }
}
