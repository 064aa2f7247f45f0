/*
 * Shows a big customer's consume records as a vertical list whose rows the adapter supplies
 * itself; the base class provides the title bar and the list.
 */
package com.brivitra.benefit.activity.customer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivitra.benefit.adapter.customer.ConsumeRecordAdapter;
import com.brivitra.benefit.base.BaseRVActivity;

/**
 * 消费记录 of a big customer: the rows of ConsumeRecordAdapter.
 */
@Route(path = "/benefit/consumerecord")
public class ConsumeRecordActivity extends BaseRVActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The base call sets the title and wraps the list in the status layout, so it must run
        // before the list is configured.
        super.initView(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ConsumeRecordAdapter());
    }

    @Override
    public String getToolbarTitle() {
        // BaseRVActivity.setTitle reads this value for the title bar.
        return "消费记录";
    }
}
