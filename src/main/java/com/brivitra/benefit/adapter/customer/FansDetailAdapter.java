/*
 * A generic adapter over two entries from DataServer.getSampleData, which are cast to List<K> and
 * shown as one item_fansdetail row each; the cast is unchecked, so K is never checked against the
 * real type of the entries.
 */
package com.brivitra.benefit.adapter.customer;

import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.benefit.R;
import com.brivitra.benefit.showhow.DataServer;

import java.util.List;

/**
 *  粉丝 详情
 */
public class FansDetailAdapter<K> extends BaseQuickAdapter<K, BaseViewHolder> {
    public FansDetailAdapter() {
        super(R.layout.item_fansdetail, (List<K>) DataServer.getSampleData(2));
    }

    @Override
    protected void convert(BaseViewHolder helper, K item) {
    }
}
