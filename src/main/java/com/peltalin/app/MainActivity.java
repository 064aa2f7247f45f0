/*
 * Shows one pay button whose tap runs a WeChat payment through the WXPay SDK. The click handler
 * calls doWXPay, which initialises WXPay with an app id, pulls the data.response object out of a
 * fixed JSON string and hands it to WXPay as text. Results come back through a callback that shows
 * a toast for success, for cancel and for each known error code.
 */
package com.peltalin.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.lansaza.sdk.pay.weixin.WXPay;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paydemo);

        Button btn_pay = findViewById(R.id.btn_pay);
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doWXPay();
            }
        });
    }

    /**
     * Runs on every tap, so WXPay.init is called again before each getInstance().doPay call.
     */
    private void doWXPay() {
        String wx_appid = "YOUR_WX_APP_ID";
        WXPay.init(getApplicationContext(), wx_appid);
        String data = "{\n" +
                "    \"code\": 200,\n" +
                "    \"msg\": \"ok\",\n" +
                "    \"data\": {\n" +
                "        \"response\": {\n" +
                "            \"package\": \"Sign=WXPay\",\n" +
                "            \"appid\": \"YOUR_WX_APP_ID\",\n" +
                "            \"sign\": \"YOUR_SIGN\",\n" +
                "            \"partnerid\": \"YOUR_PARTNER_ID\",\n" +
                "            \"prepayid\": \"YOUR_PREPAY_ID\",\n" +
                "            \"noncestr\": \"0fqPx3KrPYRpMPCW\",\n" +
                "            \"timestamp\": 1520063353\n" +
                "        },\n" +
                "        \"code\": \"200\"\n" +
                "    }\n" +
                "}";

        JSONObject param;
        try {
            // Walks data and then response, so only the inner object is sent on, not the outer
            // code/msg wrapper. That object holds package, appid, sign, partnerid, prepayid,
            // noncestr and timestamp. A JSONException, thrown when the text is not valid JSON, is
            // printed and ends the method before any payment starts.
            param = new JSONObject(data).optJSONObject("data").optJSONObject("response");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        WXPay.getInstance().doPay(param.toString(), new WXPay.WXPayResultCallBack() {

            @Override
            public void onSuccess() {
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Codes 1, 2 and 3 each get their own toast: WeChat missing or too old, bad
                // parameters, payment failed. Any other code falls through the switch and shows
                // nothing.
                switch (error_code) {
                    case 1:
                        Toast.makeText(getApplication(), "未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(getApplication(), "参数错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(getApplication(), "支付失败", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
