/*
 * Shows a list backed by a PayRecordAdapter constructed with no data; the screen requests nothing
 * and sets no items itself.
 */
package com.brivitra.benefit.activity.qualified;

import android.os.Bundle;
import android.view.View;

import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.design.library.BaseQuickAdapter;
import com.design.library.listener.OnItemClickListener;
import com.brivitra.benefit.R;
import com.brivitra.benefit.adapter.PayRecordAdapter;
import com.brivitra.benefit.base.BaseRVActivity;

@Route(path= "/benefit/payrecord")
public class PayRecordActivity extends BaseRVActivity {

    private PayRecordAdapter payRecordAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);


        // The adapter is created without arguments, so whatever rows appear come from the adapter
        // alone.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        payRecordAdapter = new PayRecordAdapter();
        recyclerView.setAdapter(payRecordAdapter);

        // Taps are received, but the listener body is empty, so selecting a row does nothing.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemClicked(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }


    @Override
    protected void initData() {
        // Only delegates to the base class; no load is started here.
        super.initData();


    }

    @Override
    public String getToolbarTitle() {
        return "往来记录";
    }


    @Override
    public void onCustomerChildClick(View v) {

    }

    @Override
    public void onErrorChildClick(View v) {

    }

    @Override
    public void onEmptyChildClick(View v) {

    }

}
