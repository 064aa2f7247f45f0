/*
 * Fills item_substitutepay rows from three DataServer sample strings; convert binds nothing, so
 * every row shows the layout as designed.
 */
package com.brivitra.benefit.adapter;

import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.benefit.R;
import com.brivitra.benefit.showhow.DataServer;

/**
 *  代支付: three sample rows from DataServer, not live data.
 */
public class SubstitutePayAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SubstitutePayAdapter() {
        super(R.layout.item_substitutepay, DataServer.getSampleData(3));
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
