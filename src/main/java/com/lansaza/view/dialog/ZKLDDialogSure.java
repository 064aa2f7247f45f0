/*
 * Builds the whole dialog in code: a vertical column of title, message and a right-aligned button
 * row, all padded by 16dp. Each button starts with a listener that dismisses the dialog. Callers
 * reach the title, sure and cancel views through getters, to restyle them or to replace those
 * listeners.
 */
package com.lansaza.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title over a message with a sure and a cancel button; both close the dialog unless the caller sets its own
 * listener.
 */
public class ZKLDDialogSure extends Dialog {

    private final TextView titleView;
    private final TextView contentView;
    private final TextView sureView;
    private final TextView cancelView;

    public ZKLDDialogSure(Context context) {
        super(context);
        // Window features have to be requested before setContentView, which comes at the end of
        // this constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts 16dp to pixels: on a screen with density 2 this is 32 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        root.addView(titleView);
        contentView = new TextView(context);
        root.addView(contentView);
        LinearLayout buttons = new LinearLayout(context);
        // Cancel is added first, so it sits to the left of the sure button at the right end.
        buttons.setGravity(Gravity.END);
        cancelView = button(context, "取消", padding);
        sureView = button(context, "确定", padding);
        buttons.addView(cancelView);
        buttons.addView(sureView);
        root.addView(buttons);
        setContentView(root);
    }

    private TextView button(Context context, String text, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        // Padding on the left and top only, which spaces the buttons from each other and from the
        // message.
        view.setPadding(padding, padding, 0, 0);
        // A caller that sets its own click listener on a button replaces this one, so that button
        // no longer dismisses the dialog unless the new listener does so.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public TextView getSureView() {
        return sureView;
    }

    public TextView getCancelView() {
        return cancelView;
    }
}
