/*
 * Static shortcuts that each ask ARouter to open one fixed wallet route with no extras. The
 * private constructor prevents instances.
 */
package com.lansaza.router.provider;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Navigation to the wallet's screens.
 */
public final class CLTBIntent {

    private CLTBIntent() {
    }

    public static void launchCltb() {
        ARouter.getInstance().build("/cltb/home").navigation();
    }

    public static void launchTransfer() {
        ARouter.getInstance().build("/cltb/transfer").navigation();
    }

    public static void openPayRecord() {
        ARouter.getInstance().build("/cltb/payrecord").navigation();
    }

    public static void startSetAmount() {
        ARouter.getInstance().build("/cltb/setamount").navigation();
    }
}
