/*
 * Holds the fixed key and stored values for whether the user agreed to the privacy agreement, plus
 * the button labels and tip text shown in that prompt.
 */
package com.brivitra.jksh.utils;

public class Contract {

    //用户隐私协议是否同意
    public static final String agreeStateKey = "IS_AGREE";//是否同意
    public static final String agreeValue = "AGREE";//同意
    public static final String noAgreeValue = "NO_AGREE";//不同意

    public static final String agreeText = "同意";
    public static final String disagreeText = "不同意";
    public static final String disagreeAndExitText = "不同意，并退出";
    public static final String confirmText = "确定";
    public static final String agreeTipMessage = "您需要同意用户服务协议和隐私政策，才能使用星河优选APP，否则非常遗憾我们无法为您提供服务。";


}
