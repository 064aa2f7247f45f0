/*
 * Shows the payment record list. BaseRVActivity supplies recyclerView, and initView gives it a
 * vertical linear layout and a PayRecordAdapter with a header row from header_pay.
 */
package com.brivitra.tongbao.payment.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.tongbao.R;
import com.brivitra.tongbao.base.BaseRVActivity;
import com.brivitra.tongbao.payment.adapter.PayRecordAdapter;

@Route(path = "/cltb/payrecord")
public class PayRecordActivity extends BaseRVActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    public String getTitleText() {
        return "付款记录";
    }

    /**
     * Passes the RecyclerView's parent only for layout params and does not attach the view.
     * recyclerView must already be set, so this runs after super.initView.
     */
    public View createHeaderView() {
        return getLayoutInflater()
                .inflate(R.layout.header_pay, (ViewGroup) recyclerView.getParent(), false);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        BaseQuickAdapter<String, BaseViewHolder> mAdapter = new PayRecordAdapter();
        mAdapter.addHeaderView(createHeaderView());
        recyclerView.setAdapter(mAdapter);
    }
}
