/*
 * Payment screen for the "/cltb/payment" route. Tapping ll_select opens an AccountFragment bottom
 * dialog. Tapping tv_payrecord opens the payment record screen through CLTBIntent. Once the window
 * is attached, it is passed to AppUtils for status bar and navigation bar setup.
 */
package com.brivitra.tongbao.payment.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivitra.tongbao.R;
import com.brivitra.tongbao.payment.fragment.AccountFragment;
import com.lansaza.mvp.activity.BaseActivity;
import com.lansaza.router.provider.CLTBIntent;
import com.lansaza.view.toolbar.utils.AppUtils;

@Route(path = "/cltb/payment")
public class PaymentActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        LinearLayout ll_select=findViewById(R.id.ll_select);
        ll_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new fragment is made on every tap, so each dialog builds its list from
                // scratch.
                AccountFragment accountFragment=new AccountFragment();
                accountFragment.showDialog(getSupportFragmentManager());
            }
        });
    }

    /**
     * Called by the debouncing listener that PaymentActivity_ViewBinding sets on tv_payrecord, not
     * by the code in initView.
     */
    @OnClick(R.id.tv_payrecord)
    public void click(View view) {
        CLTBIntent.openPayRecord();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        AppUtils.setupStatusBar(getWindow());
        AppUtils.setupNavigationBar(getWindow());
    }
}
