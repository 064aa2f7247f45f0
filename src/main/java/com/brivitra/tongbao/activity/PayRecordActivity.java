/*
 * Payment record screen: a recycler view with a vertical linear layout manager. Here its adapter
 * gets only a static header inflated from the pay header layout.
 */
package com.brivitra.tongbao.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivitra.tongbao.R;
import com.brivitra.tongbao.adapter.PayRecordAdapter;
import com.brivitra.tongbao.base.BaseRVActivity;

@Route(path = "/cltb/payrecord")
public class PayRecordActivity extends BaseRVActivity {

    @Override
    public String setTitle() {
        return "付款记录";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        PayRecordAdapter payRecordAdapter = new PayRecordAdapter();
        // The header is attached before the adapter is set on the recycler view.
        payRecordAdapter.addHeaderView(getHeaderView());
        recyclerView.setAdapter(payRecordAdapter);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_common;
    }

    public View getHeaderView() {
        // Passing the recycler's parent with attachToRoot false gives the header layout params
        // without adding it to that parent.
        return getLayoutInflater().inflate(R.layout.header_pay, (ViewGroup) recyclerView.getParent(), false);
    }
}
