package com.brivitra.benefit.activity.promotion;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivitra.benefit.R;
import com.brivitra.benefit.adapter.PromotionRecordAdapter;
import com.brivitra.benefit.base.BaseRVActivity;

/**
 * Opened through ARouter at "/benefit/promotionrecord". It shows PromotionRecordAdapter in a
 * vertical list.
 */
@Route(path = "/benefit/promotionrecord")
public class PromotionRecordActivity extends BaseRVActivity{
    private PromotionRecordAdapter recordAdapter;

    /**
     * Clicks on the error, empty and custom status views take no action on this screen.
     */
    @Override
    public void onErrorChildClick(View v) {

    }

    @Override
    public void onEmptyChildClick(View v) {

    }

    @Override
    public void onCustomerChildClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // recyclerView is inherited from BaseRVActivity, and is used here after super.initView.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter=new PromotionRecordAdapter();
        recyclerView.setAdapter(recordAdapter);

    }

    @Override
    public String getTitleText() {
        return "推广记录";
    }
}
