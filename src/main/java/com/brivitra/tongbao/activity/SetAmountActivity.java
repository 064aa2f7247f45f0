/*
 * Set-amount screen opened by its route path; it supplies only a layout and a title to its base
 * activity.
 */
package com.brivitra.tongbao.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivitra.tongbao.R;
import com.brivitra.tongbao.base.BaseTBActivity;

@Route(path = "/cltb/setamount")
public class SetAmountActivity extends BaseTBActivity {

    @Override
    public int setView() {
        return R.layout.activity_setamount;
    }

    @Override
    public String setTitle() {
        return "设置金额";
    }
}
