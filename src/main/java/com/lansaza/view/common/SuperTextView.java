/*
 * Builds a horizontal row in code with two text views, a title and its content, and exposes
 * setters for their text. The title is stretched so that the content sits at the right end.
 */
package com.lansaza.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of text: a title on the left and its content on the right.
 */
public class SuperTextView extends LinearLayout {

    private final TextView titleView;
    private final TextView contentView;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        // Zero width with weight 1 makes the title take all the room the content leaves, which
        // pushes the content to the right edge.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        contentView = new TextView(context);
        addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    public void setContentText(String text) {
        contentView.setText(text);
    }
}
