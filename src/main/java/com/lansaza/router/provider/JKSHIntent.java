package com.lansaza.router.provider;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Navigation to the chat module's screens.
 */
public final class JKSHIntent {

    private JKSHIntent() {
    }

    public static void launchJksh() {
        ARouter.getInstance().build("/jksh/home").navigation();
    }
}
