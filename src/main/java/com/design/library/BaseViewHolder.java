package com.design.library;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The holder of one row of a {@link BaseQuickAdapter}.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
