/*
 * Stand-in for the ChinaUMS unified pay SDK (not served): one order, with the channel to pay
 * through ("01" WeChat, "02" Alipay, "03" UnionPay cloud quick pay) and the order data.
 */
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
