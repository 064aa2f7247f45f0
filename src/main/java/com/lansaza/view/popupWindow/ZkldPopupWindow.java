package com.lansaza.view.popupWindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup that shows its content beside an anchor view. Vertically 1 puts it above the anchor, 2
 * below, anything else over its middle; horizontally 1 puts it left of the anchor, 2 right of it,
 * anything else over its middle. A touch outside closes it.
 */
public class ZkldPopupWindow extends PopupWindow {

    private ZkldPopupWindow(View content) {
        super(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    public void showAtAnchorView(View anchor, int verticalPos, int horizontalPos, int x, int y) {
        View content = getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int xOff = horizontalPos == 1 ? -width : horizontalPos == 2 ? anchor.getWidth() : (anchor.getWidth() - width) / 2;
        int yOff = verticalPos == 1 ? -(anchor.getHeight() + height) : verticalPos == 2 ? 0 : -(anchor.getHeight() + height) / 2;
        showAsDropDown(anchor, xOff + x, yOff + y);
    }

    public static class Builder {

        private final View content;

        private Builder(View content) {
            this.content = content;
        }

        public static Builder build(Context context, View content) {
            return new Builder(content);
        }

        public ZkldPopupWindow createPopupWindow() {
            return new ZkldPopupWindow(content);
        }
    }
}
