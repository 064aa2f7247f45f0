/*
 * Title bar built in code as one horizontal row: a title that takes all free width, then a hidden
 * image and a hidden text at the end. Initial texts come from the layout attributes titleText and
 * moreText. setMoreImg reveals the image and setMoreTextAction reveals the text, while
 * setMoreImgAction only attaches a listener and leaves visibility as it is.
 */
package com.brivitra.jksh.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivitra.jksh.R;

/**
 * 标题栏: a title, and at the end a "more" image once one is set, or the "more" text once it has an
 * action (texts from the layout's titleText and moreText).
 */
public class TemplateTitle extends LinearLayout {

    private final TextView titleView;
    private final ImageView moreImg;
    private final TextView moreText;

    public TemplateTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp converted to pixels, e.g. 36 px at density 3, used on all four sides.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // Width 0 with weight 1 lets the title fill the remaining space and pushes the image and
        // text to the end.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        moreImg = new ImageView(context);
        moreImg.setVisibility(GONE);
        addView(moreImg);
        moreText = new TextView(context);
        moreText.setVisibility(GONE);
        addView(moreText);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TemplateTitle);
        titleView.setText(a.getString(R.styleable.TemplateTitle_titleText));
        moreText.setText(a.getString(R.styleable.TemplateTitle_moreText));
        // Recycling releases the typed array, so it must not be read after this line.
        a.recycle();
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    public void setMoreImg(int resId) {
        moreImg.setImageResource(resId);
        moreImg.setVisibility(VISIBLE);
    }

    public void setMoreImgAction(OnClickListener listener) {
        moreImg.setOnClickListener(listener);
    }

    public void setMoreTextAction(OnClickListener listener) {
        moreText.setOnClickListener(listener);
        moreText.setVisibility(VISIBLE);
    }
}
