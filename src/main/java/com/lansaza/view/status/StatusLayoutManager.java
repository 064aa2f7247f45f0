package com.lansaza.view.status;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * Shows a status layout in place of a content view. Only the loading layout is used here; it has
 * no clickable views, so the click listener of the status layouts is never called.
 */
public class StatusLayoutManager {

    private final View contentLayout;
    private View loadingLayout;

    private StatusLayoutManager(Builder builder) {
        contentLayout = builder.contentLayout;
    }

    public void showLoadingLayout() {
        if (loadingLayout == null) {
            loadingLayout = new ProgressBar(contentLayout.getContext());
        }
        replaceContentWith(loadingLayout);
    }

    private void replaceContentWith(View layout) {
        ViewGroup parent = (ViewGroup) contentLayout.getParent();
        if (parent == null || layout.getParent() == parent) {
            return;
        }
        int index = parent.indexOfChild(contentLayout);
        parent.removeView(contentLayout);
        parent.addView(layout, index, contentLayout.getLayoutParams());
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
