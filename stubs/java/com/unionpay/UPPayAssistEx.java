/*
 * Stand-in for the UnionPay payment SDK (not served). There is no UnionPay app to pay with, so
 * every order ends unpaid ("fail"), unless a test set another answer with setAnswer. The SDK hands
 * its answer ("success", "fail" or "cancel") back to the paying screen; here it goes to the
 * listener given, on the main thread.
 */
package com.unionpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class UPPayAssistEx {

    public interface Listener {
        void onPayResult(String payResult);
    }

    private static String answer = "fail";

    public static void setAnswer(String payResult) {
        answer = payResult;
    }

    public static void startPay(Activity activity, String spId, String sysProvider, String orderInfo,
                                String mode, Listener listener) {
        final String result = orderInfo == null || orderInfo.isEmpty() ? "fail" : answer;
        new Handler(Looper.getMainLooper()).post(() -> listener.onPayResult(result));
    }
}
