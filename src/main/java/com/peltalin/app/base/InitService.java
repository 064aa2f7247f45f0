package com.peltalin.app.base;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * Finishes the start-up work that need not hold up the first screen, off the main thread.
 */
public class InitService extends IntentService {

    private static final String MI_APP_ID = "YOUR_MI_APP_ID";
    private static final String MI_APP_KEY = "YOUR_MI_APP_KEY";

    public InitService() {
        super("InitService");
    }

    public static void start(Context context) {
        context.startService(new Intent(context, InitService.class));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        MiPushClient.registerPush(this, MI_APP_ID, MI_APP_KEY);
    }
}
