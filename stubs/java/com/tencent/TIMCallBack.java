/*
 * Stand-in for com.tencent.TIMCallBack of the old Tencent IM SDK (com.tencent.TIM*), which no
 * registry serves: the answer to a call that returns no value, delivered on the main thread.
 */
package com.tencent;

public interface TIMCallBack {

    void onError(int code, String desc);

    void onSuccess();
}
