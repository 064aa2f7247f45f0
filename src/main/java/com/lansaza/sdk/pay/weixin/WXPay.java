package com.lansaza.sdk.pay.weixin;

import android.content.Context;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WeChat Pay. {@link #init} registers the app id and makes the instance the next payment goes
 * through; {@link #doPay} sends an order (the JSON of WeChat's pay request) to WeChat, and the pay
 * callback screen hands WeChat's answer to {@link #onPayResult}, which tells the payment's callback.
 */
public class WXPay {

    /** WeChat is missing, or too old to pay. */
    public static final int NO_OR_LOW_WX = 1;
    /** The order lacks a field WeChat needs. */
    public static final int ERROR_PAY_PARAM = 2;
    /** WeChat answered that the payment failed. */
    public static final int ERROR_PAY = 3;

    private static WXPay instance;

    private final IWXAPI api;
    private WXPayResultCallBack callback;

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }

    private WXPay(Context context, String appId) {
        api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(appId);
    }

    public static void init(Context context, String appId) {
        instance = new WXPay(context, appId);
    }

    public static WXPay getInstance() {
        return instance;
    }

    public IWXAPI getWXApi() {
        return api;
    }

    public void doPay(String payParam, WXPayResultCallBack callback) {
        this.callback = callback;
        if (!api.isWXAppInstalled() || api.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            callback.onError(NO_OR_LOW_WX);
            return;
        }
        PayReq req = new PayReq();
        try {
            JSONObject param = new JSONObject(payParam);
            req.appId = param.getString("appid");
            req.partnerId = param.getString("partnerid");
            req.prepayId = param.getString("prepayid");
            req.packageValue = param.getString("package");
            req.nonceStr = param.getString("noncestr");
            req.timeStamp = param.getString("timestamp");
            req.sign = param.getString("sign");
        } catch (JSONException | NullPointerException e) {
            callback.onError(ERROR_PAY_PARAM);
            return;
        }
        if (!req.checkArgs()) {
            callback.onError(ERROR_PAY_PARAM);
        } else if (!api.sendReq(req)) {
            callback.onError(ERROR_PAY);
        }
    }

    /** WeChat's errCode for the payment: 0 paid, -2 cancelled, anything else failed. */
    public void onPayResult(int errCode) {
        if (callback == null) {
            return;
        }
        if (errCode == 0) {
            callback.onSuccess();
        } else if (errCode == -2) {
            callback.onCancel();
        } else {
            callback.onError(ERROR_PAY);
        }
        callback = null;
    }
}
