/*
 * Screen for the set-amount route, which only supplies its layout and a fixed toolbar title to the
 * shared base activity.
 */
package com.brivitra.tongbao.collect.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivitra.tongbao.R;
import com.brivitra.tongbao.base.BaseTBActivity;

@Route(path = "/cltb/setamount")
public class SetAmountActivity extends BaseTBActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_setamount;
    }

    @Override
    public String getToolbarTitle() {
        return "\u8bbe\u7f6e\u91d1\u989d";
    }
}
