/*
 * Shows the service-agreement HTML packaged in the app assets inside a web view under a fixed
 * title, and closes the screen when the back image is tapped. It relies on the three @BindView
 * fields being filled before initView runs.
 */
package com.peltalin.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.peltalin.app.R;
import com.peltalin.app.webview.MeWebView;
import com.lansaza.mvp.activity.BaseActivity;

public class MufServiceSAgreementActivity extends BaseActivity {

    @BindView(R.id.muf_webview)
    public MeWebView mMeWebView;
    @BindView(R.id.muf_back)
    public ImageView mImageView;
    @BindView(R.id.muf_title)
    public TextView mMufTitle;
    public String serviceAgreementUrl;

    @Override
    public int getLayoutId() {
        // Uses the same layout as MufPrivacyPolicyActivity; only the title and the asset page
        // differ.
        return R.layout.avtivity_muf_service_agreement;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mMufTitle.setText("星河优选服务协议");
        serviceAgreementUrl = "file:///android_asset/yysq_service_agreement.html";
        mMeWebView.loadUrl(serviceAgreementUrl);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
