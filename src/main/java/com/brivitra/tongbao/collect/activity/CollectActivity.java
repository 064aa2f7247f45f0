/*
 * Screen for the collect route. It hands its layout id to the base activity and opens the
 * set-amount route when the amount text is tapped. It shows an account dialog from the select row
 * and styles the status and navigation bars once it is attached to a window. The amount tap is
 * wired through the companion binding class, while the select row is wired directly in initView.
 */
package com.brivitra.tongbao.collect.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivitra.tongbao.R;
import com.brivitra.tongbao.payment.fragment.AccountFragment;
import com.lansaza.mvp.activity.BaseActivity;
import com.lansaza.router.provider.CLTBIntent;
import com.lansaza.view.toolbar.utils.AppUtils;

@Route(path = "/cltb/collect")
public class CollectActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect;
    }

    @OnClick(R.id.tv_setamount)
    public void click(View view){
        CLTBIntent.startSetAmount();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        findViewById(R.id.ll_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new fragment is built on every tap, so no dialog state carries over from one
                // tap to the next.
                AccountFragment accountFragment=new AccountFragment();
                accountFragment.showDialog(getSupportFragmentManager());
            }
        });

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        AppUtils.setupStatusBar(getWindow());
        AppUtils.setupNavigationBar(getWindow());
    }
}
