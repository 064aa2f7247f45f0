/*
 * Returns live data that tracks connectivity only while it has active observers. On becoming
 * active it reads the current state and registers for connectivity broadcasts; on becoming
 * inactive it unregisters. Each broadcast re-reads the active network from the system service.
 */
package com.lansaza.common.base.utils;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity as live data.
 */
public final class NetUtils {

    private NetUtils() {
    }

    /**
     * While observed, holds whether the device is connected: the state at once, then each change.
     */
    @SuppressWarnings("deprecation")
    public static LiveData<Boolean> observeConnected(final Application application) {
        return new LiveData<Boolean>() {
            private final BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    update();
                }
            };

            private void update() {
                ConnectivityManager manager =
                        (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
                // A missing service or no active network both count as not connected.
                NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
                boolean connected = info != null && info.isConnected();
                // Sets a value only on the first read or on a change, so repeated broadcasts with
                // the same state do not call observers again.
                if (getValue() == null || getValue() != connected) {
                    setValue(connected);
                }
            }

            @Override
            protected void onActive() {
                // Reads once before registering, so observers get a value right away instead of
                // waiting for a broadcast.
                update();
                application.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            }

            @Override
            protected void onInactive() {
                application.unregisterReceiver(receiver);
            }
        };
    }
}
