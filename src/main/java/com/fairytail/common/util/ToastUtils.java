/*
 * Shows short or long toasts with the application context. On the main thread they show at once;
 * from any other thread they are posted to the main looper.
 */
package com.fairytail.common.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts from any thread; they are shown on the main thread.
 */
public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, int duration) {
        Runnable toast = () -> Toast.makeText(Utils.getApp(), text, duration).show();
        // Comparing loopers lets a call already on the main thread show the toast without waiting
        // for a post.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            MAIN.post(toast);
        }
    }
}
