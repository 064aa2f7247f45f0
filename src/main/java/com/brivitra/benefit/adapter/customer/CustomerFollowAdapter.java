/*
 * Backs the follow-up record list in customer detail with ten entries from
 * DataServer.getSampleData, one item_customer_type1 row each; convert casts each entry to String
 * before passing it to bindFollow.
 */
package com.brivitra.benefit.adapter.customer;

import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.benefit.R;
import com.brivitra.benefit.showhow.DataServer;

/**
 *  顾客详情 跟进记录
 */
public class CustomerFollowAdapter extends BaseQuickAdapter {
    public CustomerFollowAdapter() {
        super(R.layout.item_customer_type1, DataServer.getSampleData(10));
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindFollow(helper, (String) item);
    }

    protected void bindFollow(BaseViewHolder holder, String item) {

    }
}
