package com.fairytail.common.util;

import android.app.Application;

/**
 * Holds the application for the utilities of this package; {@link #init(Application)} runs at
 * application start.
 */
public final class Utils {

    private static Application app;

    private Utils() {
    }

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }
}
