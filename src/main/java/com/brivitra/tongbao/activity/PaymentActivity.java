/*
 * Payment screen opened by its route path. Tapping the select row opens an account dialog, and
 * tapping the payment text opens the pay record screen. When attached to the window it sets a
 * light status bar over a transparent bar. Apart from the layout and the destination, it behaves
 * like the collect screen.
 */
package com.brivitra.tongbao.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivitra.tongbao.R;
import com.brivitra.tongbao.fragment.AccountFragment;
import com.lansaza.mvp.activity.BaseActivity;
import com.lansaza.router.provider.CLTBIntent;
import com.lansaza.view.toolbar.utils.AppUtils;

@Route(path = "/cltb/payment")
public class PaymentActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayout ll_select = findViewById(R.id.ll_select);
        ll_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccountFragment dialog = new AccountFragment();
                // A new dialog instance is created on every tap.
                dialog.show(getSupportFragmentManager());
            }
        });
    }

    @OnClick(R.id.tv_payment)
    public void click(View view) {
        // Navigation goes through the router helper, so no intent is built here.
        CLTBIntent.launchCLTBPayRecord();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        AppUtils.StatusBarLightMode(getWindow());
        AppUtils.transparencyBar(getWindow());
    }

}
