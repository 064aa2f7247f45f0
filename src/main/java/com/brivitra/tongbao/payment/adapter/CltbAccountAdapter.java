/*
 * List adapter for the account picker. Each row inflates item_cltbaccount, the rows come from
 * DataServer.createSampleList(5), and convert sets no view content.
 */
package com.brivitra.tongbao.payment.adapter;

import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.tongbao.R;
import com.brivitra.tongbao.home.mock.DataServer;

public class CltbAccountAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CltbAccountAdapter() {
        super(R.layout.item_cltbaccount, DataServer.createSampleList(5));
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {

    }
}
