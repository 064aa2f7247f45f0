package com.peltalin.app.base;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * Finishes the start-up work that need not hold up the first screen, off the main thread.
 */
public class InitService extends IntentService {

    public InitService() {
        super("InitService");
    }

    public static void start(Context context) {
        context.startService(new Intent(context, InitService.class));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
