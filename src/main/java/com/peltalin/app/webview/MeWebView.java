package com.peltalin.app.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The system web view of the local pages (privacy policy, service agreement).
 */
public class MeWebView extends WebView {

    public MeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
