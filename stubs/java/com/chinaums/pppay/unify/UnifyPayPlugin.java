/*
 * Stand-in for the ChinaUMS unified pay SDK (not served). There is no pay app behind it, so every
 * order ends unpaid (resultCode "2000"), unless a test set another answer with setAnswer ("0000"
 * paid, "1000" cancelled). The answer reaches the listener on the main thread.
 */
package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UnifyPayPlugin {

    private static final UnifyPayPlugin INSTANCE = new UnifyPayPlugin();
    private static String answer = "2000";

    private UnifyPayListener listener;

    public static UnifyPayPlugin getInstance(Context context) {
        return INSTANCE;
    }

    public static void setAnswer(String resultCode) {
        answer = resultCode;
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        final UnifyPayListener target = listener;
        final String code = request.payData == null || request.payData.isEmpty()
                || !request.payChannel.matches("0[123]") ? "2000" : answer;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) {
                target.onResult(code, "0000".equals(code) ? "paid through channel " + request.payChannel : "not paid");
            }
        });
    }
}
