/*
 * Inflates item_orderperformance for each element of the given list; convert binds nothing, so the
 * rows show only their layout's static content, whatever the elements hold.
 */
package com.brivitra.benefit.adapter.performance_query;

import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.benefit.R;

import java.util.ArrayList;

public class PerformanceDetailAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public PerformanceDetailAdapter(ArrayList data) {
        super(R.layout.item_orderperformance, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
    }
}
