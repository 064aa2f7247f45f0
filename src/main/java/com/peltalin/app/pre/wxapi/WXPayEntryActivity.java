/*
 * Receives WeChat payment results and passes the result code to the shared WXPay instance. Both
 * onCreate and onNewIntent give the intent to the WeChat API held by WXPay, which then calls onReq
 * or onResp. onResp forwards the code of payment responses and then finishes. With no WXPay
 * instance at launch, the activity closes immediately without reading the intent.
 */
package com.peltalin.app.pre.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.peltalin.app.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.lansaza.sdk.pay.weixin.WXPay;

/**
 * Desc:  微信支付回调界面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_call_back);
        if (WXPay.getInstance() != null) {
            WXPay.getInstance().getWXApi().handleIntent(getIntent(), this);
        } else {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updating the stored intent keeps getIntent in step with the newest callback rather than
        // the original launch.
        setIntent(intent);
        if (WXPay.getInstance() != null) {
            // If WXPay is absent here, nothing happens and the activity stays open, unlike in
            // onCreate.
            WXPay.getInstance().getWXApi().handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * Only payment responses are handled, and only while WXPay exists; any other type returns
     * without closing the screen.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        //是否支付成功的回调
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && WXPay.getInstance() != null) {
            int code = baseResp.errCode;// 0成功  -1错误
            String msg = baseResp.errStr;
            WXPay.getInstance().onPayResult(code);
            finish();
        }
    }
}
