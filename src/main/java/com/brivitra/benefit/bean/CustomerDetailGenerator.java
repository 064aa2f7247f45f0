package com.brivitra.benefit.bean;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The tabs under a customer's detail: the first opens more actions.
 */
public final class CustomerDetailGenerator {

    private static final String[] TITLES = {"更多", "跟进", "订单", "消息"};

    private CustomerDetailGenerator() {
    }

    public static View getTabView(Context context, int index) {
        TextView tab = new TextView(context);
        tab.setGravity(Gravity.CENTER);
        tab.setText(TITLES[index]);
        return tab;
    }
}
