/*
 * Static shortcuts that ask ARouter to open a member route with no extras. No instances are made.
 */
package com.lansaza.router.provider;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Navigation to the member screens.
 */
public final class MeIntent {

    private MeIntent() {
    }

    public static void startCustomerLogin() {
        ARouter.getInstance().build("/me/maxlogin").navigation();
    }

    public static void launchMeRegister() {
        ARouter.getInstance().build("/me/register").navigation();
    }
}
