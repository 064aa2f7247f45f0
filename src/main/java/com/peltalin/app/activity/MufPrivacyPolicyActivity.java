/*
 * Shows the privacy-policy HTML packaged in the app assets inside a web view under a fixed title,
 * and closes the screen when the back image is tapped. initView relies on the three @BindView
 * fields already being filled.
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

public class MufPrivacyPolicyActivity extends BaseActivity {

    @BindView(R.id.muf_webview)
    public MeWebView mMeWebView;
    @BindView(R.id.muf_back)
    public ImageView mImageView;
    @BindView(R.id.muf_title)
    public TextView mMufTitle;
    public String policyUrl;

    @Override
    public int getLayoutId() {
        // Shares its layout with MufServiceSAgreementActivity; only the title and the page differ.
        return R.layout.avtivity_muf_service_agreement;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mMufTitle.setText("星河优选隐私政策");
        policyUrl = "file:///android_asset/yysq_privacy_policy.html";
        mMeWebView.loadUrl(policyUrl);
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
