/*
 * Fills item_footer_group rows from the list that DataServer.getSampleData(10) returns; convert
 * hands each row to convertFooter, whose body is empty, so the rows show only their layout's
 * static content.
 */
package com.brivitra.benefit.adapter.group;

import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.benefit.R;
import com.brivitra.benefit.showhow.DataServer;

public class FooterGroupAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FooterGroupAdapter() {
        super(R.layout.item_footer_group, DataServer.getSampleData(10));
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        convertFooter(helper, item);
    }

    protected void convertFooter(BaseViewHolder helper, String item) {

    }
}
