/*
 * Builds a centred text tab for a customer list from parallel arrays: titles[index] gives the
 * text, and status[index] picks the colour.
 */
package com.brivitra.benefit.bean;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.brivitra.benefit.R;

/**
 * A tab of a customer list: its title, highlighted when its status is 1.
 */
public final class CustomerGenerator {

    private CustomerGenerator() {
    }

    public static View getTabView(String[] titles, int[] status, Context context, int index) {
        TextView tab = new TextView(context);
        tab.setGravity(Gravity.CENTER);
        tab.setText(titles[index]);
        // A status of 1 gives color_FF609FE8 and any other value gives color_FF999999; index must
        // be valid in both arrays.
        tab.setTextColor(context.getResources().getColor(status[index] == 1 ? R.color.color_FF609FE8 : R.color.color_FF999999));
        return tab;
    }
}
