/*
 * Fills item_performanceuser rows from the list that DataServer.getSampleData(2) returns; convert
 * hands each row to convertFooterOrderdetails, whose body is empty, so the rows show only their
 * layout's static content.
 */
package com.brivitra.benefit.adapter.performance_query;

import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.benefit.R;
import com.brivitra.benefit.showhow.DataServer;

public class FooterOrderdetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FooterOrderdetailsAdapter() {
        super(R.layout.item_performanceuser, DataServer.getSampleData(2));
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        convertFooterOrderdetails(helper, item);
    }

    protected void convertFooterOrderdetails(BaseViewHolder helper, String item) {

    }
}
