package com.peltalin.app.base;

import android.app.Application;

/**
 * Prepares the web views.
 */
public class WebViewInit {

    public void init(Application application) {
    }
}
