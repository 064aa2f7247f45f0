package com.lansaza.view.bottomBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One tab of a {@link BottomBarLayout}; shown selected while it is the current one.
 */
public class BottomBarItem extends TextView {

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
