/*
 * Supplies a list adapter that inflates item_pay for each string in the list returned by
 * DataServer.getSampleData(5).
 */
package com.brivitra.tongbao.adapter;

import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.tongbao.R;
import com.brivitra.tongbao.showhow.DataServer;

public class PayRecordAdapter extends BaseQuickAdapter<String,BaseViewHolder> {


    public PayRecordAdapter() {
        super(R.layout.item_pay,DataServer.getSampleData(5));
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
