/*
 * Prepares the IM SDK and the application context that message summaries read through
 * TimeUtil.context, so start has to run before either is used.
 */
package com.brivitra.jksh.business;

import android.content.Context;

import com.brivitra.jksh.utils.TimeUtil;
import com.tencent.TIMLogLevel;
import com.tencent.TIMManager;

/**
 * 初始化 IM SDK
 */
public class InitBusiness {

    private InitBusiness() {
    }

    /**
     * @param logLevel ordinal of a TIMLogLevel
     */
    public static void start(Context context, int logLevel) {
        TIMManager.getInstance().init(context);
        TimeUtil.context = context.getApplicationContext();
        // logLevel indexes TIMLogLevel.values(), so a value outside its range throws.
        TIMManager.getInstance().setLogLevel(TIMLogLevel.values()[logLevel]);
    }
}
