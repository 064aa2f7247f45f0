package com.peltalin.app.base;

import android.content.Context;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

/**
 * The Application. Tinker loads any patch first, then hands every lifecycle call to {@link AppLike}.
 */
public class App extends TinkerApplication {

    private static Context context;

    public App() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.peltalin.app.base.AppLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }

    @Override
    public void onCreate() {
        context = getApplicationContext();
        super.onCreate();
    }

    public static Context getContext() {
        return context;
    }
}
