/*
 * Supplies a list adapter that inflates item_cltbaccount for each string in the list that
 * DataServer.getSampleData(5) returns; AccountFragment places it under a header.
 */
package com.brivitra.tongbao.adapter;

import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.tongbao.R;
import com.brivitra.tongbao.showhow.DataServer;

public class CltbAccountAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public CltbAccountAdapter() {
        super(R.layout.item_cltbaccount,DataServer.getSampleData(5));
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }






}
