package com.lansaza.router.provider;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Navigation to the app module's screens. The web screen reads the page to open from the bundle's
 * "weburl".
 */
public final class AppIntent {

    public static final String WEBVIEW = "/app/webview";

    private AppIntent() {
    }

    public static void launchAppWebview(Bundle bundle) {
        ARouter.getInstance().build(WEBVIEW).with(bundle).navigation();
    }

    public static void openWebWithContext(Bundle bundle, Activity activity) {
        ARouter.getInstance().build(WEBVIEW).with(bundle).navigation(activity);
    }
}
