/*
 * Acts as the application-lifecycle delegate used through Tinker's DefaultApplicationLike. It
 * installs MultiDex when the base context is attached, then on creation sets up the event bus,
 * routing, HTTP, the web view and a start-up service in a fixed order.
 */
package com.peltalin.app.base;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;

import com.tencent.tinker.entry.DefaultApplicationLike;
import com.lansaza.core.rxbus2.BaseBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AppLike extends DefaultApplicationLike {


    public AppLike(Application application, int tinkerFlags,
                   boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime,
                   long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag,
                applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @TargetApi(14)
    public void registerActivityCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
        // Forwards the callbacks to the real Application, since this delegate is not an
        // Application itself.
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }


    @TargetApi(14)
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // MultiDex must be installed at attach time so that classes in secondary dex files can
        // load before onCreate.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // BaseBus gets the Android main-thread scheduler before the initialisers below run.
        BaseBus.init(AndroidSchedulers.mainThread());
        new ARouterInit().init(getApplication());
        new HttpInit().init(getApplication());
        new WebViewInit().init(getApplication());
        InitService.start(getApplication());
    }
}
