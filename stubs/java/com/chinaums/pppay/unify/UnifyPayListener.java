/*
 * Stand-in for the ChinaUMS unified pay SDK (not served): receives the answer to an order.
 */
package com.chinaums.pppay.unify;

public interface UnifyPayListener {
    void onResult(String resultCode, String resultInfo);
}
