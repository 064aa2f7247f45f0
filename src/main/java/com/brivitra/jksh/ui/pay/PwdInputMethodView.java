/*
 * Numeric key pad built in code as four rows of three keys. Each key's tag is its value from KEYS,
 * and a tap passes that tag to the InputReceiver.
 */
package com.brivitra.jksh.ui.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivitra.jksh.R;

/**
 * 支付密码键盘: the digits 0 to 9 and a delete key, which reports "-1".
 */
public class PwdInputMethodView extends LinearLayout implements View.OnClickListener {

    /**
     * Filled left to right: rows 1 2 3, 4 5 6, 7 8 9, then blank, 0, delete.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "-1"};

    private InputReceiver inputReceiver;

    public PwdInputMethodView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            // A new row starts at indexes 0, 3, 6 and 9.
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row);
            }
            TextView key = new TextView(context);
            key.setGravity(Gravity.CENTER);
            key.setPadding(0, padding, 0, padding);
            // The delete key shows the pay_delete text but keeps the tag "-1".
            key.setText(KEYS[i].equals("-1") ? context.getString(R.string.pay_delete) : KEYS[i]);
            key.setTag(KEYS[i]);
            // The blank key gets no listener, so it never reports input.
            if (!KEYS[i].isEmpty()) {
                key.setOnClickListener(this);
            }
            row.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setInputReceiver(InputReceiver inputReceiver) {
        this.inputReceiver = inputReceiver;
    }

    @Override
    public void onClick(View v) {
        // Taps made before a receiver is set are dropped.
        if (inputReceiver != null) {
            inputReceiver.onKeyInput((String) v.getTag());
        }
    }

    public interface InputReceiver {
        /** @param num "0" to "9", or "-1" to delete */
        void onKeyInput(String num);
    }
}
