package com.lansaza.ui.recyclerview;

import android.databinding.BindingAdapter;
import android.os.SystemClock;
import android.view.View;

/**
 * Binding adapters for list rows.
 */
public class BGAViewBindingAdapter {

    private static final long NO_DOUBLE_CLICK_MS = 1000;

    /** Clicks reach the listener, but not a second one within a second of the last. */
    @BindingAdapter("onNoDoubleClick")
    public static void onNoDoubleClick(View view, final View.OnClickListener listener) {
        if (listener == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            private long last = -NO_DOUBLE_CLICK_MS;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (now - last >= NO_DOUBLE_CLICK_MS) {
                    last = now;
                    listener.onClick(v);
                }
            }
        });
    }
}
