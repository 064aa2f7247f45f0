package com.brivitra.benefit.adapter;

import com.brivitra.benefit.R;
import com.brivitra.benefit.showhow.DataServer;
import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;

/**
 * The horizontal footer of a customer's detail: sample entries shown as laid out.
 */
public class FooterCustomerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FooterCustomerAdapter() {
        super(R.layout.item_footer_customer, DataServer.getSampleData(4));
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
