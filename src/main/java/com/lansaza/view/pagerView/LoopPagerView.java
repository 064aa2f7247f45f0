/*
 * A ViewPager that adds no behaviour of its own; its constructor only passes its arguments on.
 */
package com.lansaza.view.pagerView;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A pager of banner pages.
 */
public class LoopPagerView extends ViewPager {

    public LoopPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
