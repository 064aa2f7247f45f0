/*
 * Wires a click listener onto each child once inflation finishes. A tap records the old position,
 * moves the selection through setCurrentItem and then tells the listener both positions.
 * setCurrentItem only flips each child's selected state, so callers can change the tab without a
 * callback.
 */
package com.lansaza.view.bottomBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of {@link BottomBarItem} tabs. Tapping a tab makes it the current one and tells the
 * listener; {@link #setCurrentItem} selects without telling it.
 */
public class BottomBarLayout extends LinearLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }

    private OnItemSelectedListener listener;
    private int currentItem;

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only children present at inflation get a listener; views added later are not wired.
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(v -> {
                // Read before setCurrentItem overwrites it, so the listener gets the real previous
                // position.
                int previous = currentItem;
                setCurrentItem(position);
                if (listener != null) {
                    // The tapped child must be a BottomBarItem, because it is cast here.
                    listener.onItemSelected((BottomBarItem) v, previous, position);
                }
            });
        }
        // Applies the initial selection: 0 by default, or a position set before inflation
        // finished.
        setCurrentItem(currentItem);
    }

    /**
     * No range check: a position outside the children leaves every tab deselected.
     */
    public void setCurrentItem(int position) {
        currentItem = position;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == position);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
