package com.lansaza.view.status;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows a status layout in place of a content view: loading, or empty (a line of text), until the
 * content is shown again. The status layouts have no clickable views, so the click listener of the
 * status layouts is never called.
 */
public class StatusLayoutManager {

    private final View contentLayout;
    private View loadingLayout;
    private View emptyLayout;
    private View shownLayout;

    private StatusLayoutManager(Builder builder) {
        contentLayout = builder.contentLayout;
        shownLayout = contentLayout;
    }

    public void showLoadingLayout() {
        if (loadingLayout == null) {
            loadingLayout = new ProgressBar(contentLayout.getContext());
        }
        replaceContentWith(loadingLayout);
    }

    public void showEmptyLayout() {
        if (emptyLayout == null) {
            TextView empty = new TextView(contentLayout.getContext());
            empty.setGravity(Gravity.CENTER);
            empty.setText("暂无数据");
            emptyLayout = empty;
        }
        replaceContentWith(emptyLayout);
    }

    public void showSuccessLayout() {
        replaceContentWith(contentLayout);
    }

    private void replaceContentWith(View layout) {
        ViewGroup parent = (ViewGroup) shownLayout.getParent();
        if (parent == null || layout == shownLayout) {
            return;
        }
        int index = parent.indexOfChild(shownLayout);
        parent.removeView(shownLayout);
        parent.addView(layout, index, contentLayout.getLayoutParams());
        shownLayout = layout;
    }

    public static class Builder {
        private final View contentLayout;

        public Builder(View contentLayout) {
            this.contentLayout = contentLayout;
        }

        public Builder setOnStatusChildClickListener(OnStatusChildClickListener listener) {
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
