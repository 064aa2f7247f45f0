package com.peltalin.app.x5webview;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * The main screen's web view: X5 where its core is installed, the system web view otherwise.
 * Scripts and their local storage are on, for the site and its JS bridge.
 */
public class MeX5WebView extends WebView {

    public MeX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
