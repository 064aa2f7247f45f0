/*
 * Stand-in for com.tencent.TIMValueCallBack of the old Tencent IM SDK, which no registry serves:
 * the answer to a call that returns a value, delivered on the main thread.
 */
package com.tencent;

public interface TIMValueCallBack<T> {

    void onError(int code, String desc);

    void onSuccess(T t);
}
