/*
 * Builds a title bar in code from three text views placed by RelativeLayout rules: left, centre
 * and right. Only the left button gets a click listener here. It forwards taps to the
 * OnTitleBarListener together with the ACTION_LEFT_BUTTON code. Callers fill and wire the centre
 * and right views through their getters.
 */
package com.lansaza.view.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar: a back button on the left, a title in the centre and a text action on the right.
 * The back button reports action {@value #ACTION_LEFT_BUTTON} to the listener.
 */
public class Toolbar extends RelativeLayout {

    /**
     * The action code passed to the listener for taps on the left button.
     */
    private static final int ACTION_LEFT_BUTTON = 2;

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }

    private final TextView centerTextView;
    private final TextView rightTextView;
    private OnTitleBarListener listener;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 12dp to pixels with the screen's density, for the padding of all three views.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        TextView leftButton = text(context, padding, "\u2039", ALIGN_PARENT_LEFT);
        // The listener is read when the tap happens, so setListener can be called after
        // construction; taps come to nothing until one is set.
        leftButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClicked(v, ACTION_LEFT_BUTTON, null);
            }
        });
        // Starts with no text; the caller sets the title through getCenterTextView.
        centerTextView = text(context, padding, null, CENTER_IN_PARENT);
        // No click listener is attached here, so any action on the right has to be wired by the
        // caller.
        rightTextView = text(context, padding, null, ALIGN_PARENT_RIGHT);
    }

    private TextView text(Context context, int padding, CharSequence value, int rule) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, padding, padding, padding);
        view.setText(value);
        // Full height with centred gravity keeps each label vertically centred in the bar.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // The rule given places each view: against the left edge, in the centre or against the
        // right edge.
        params.addRule(rule);
        addView(view, params);
        return view;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }
}
