/*
 * Stand-in for the Alipay SDK's PayTask (not served). There is no Alipay to pay with, so every
 * order ends unpaid (resultStatus 4000), unless a test set another answer with setAnswer. Like the
 * SDK, payV2 blocks until the answer is there, so it must not run on the main thread.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static String answer = "4000";

    public PayTask(Activity activity) {
    }

    /** The resultStatus of the next payments: 9000 paid, 6001 cancelled, 4000 failed ... */
    public static void setAnswer(String resultStatus) {
        answer = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("payV2 called on the main thread");
        }
        Map<String, String> result = new HashMap<>();
        boolean valid = orderInfo != null && !orderInfo.isEmpty();
        result.put("resultStatus", valid ? answer : "4001");
        result.put("result", valid && "9000".equals(answer) ? orderInfo : "");
        result.put("memo", valid ? "" : "order info missing");
        return result;
    }
}
