/*
 * Shows a list backed by a SubstitutePayAdapter built with no arguments and opens the
 * substitute-pay detail route from any row. Nothing is requested here, so the adapter alone
 * decides what rows exist.
 */
package com.brivitra.benefit.activity.qualified;

import android.os.Bundle;
import android.view.View;

import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.design.library.BaseQuickAdapter;
import com.design.library.listener.OnItemClickListener;
import com.brivitra.benefit.R;
import com.brivitra.benefit.adapter.SubstitutePayAdapter;
import com.brivitra.benefit.base.BaseRVActivity;
import com.lansaza.router.provider.BenefitIntent;

@Route(path= "/benefit/substitutepay")
public class SubstitutePayActivity extends BaseRVActivity {

    private SubstitutePayAdapter substitutePayAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        substitutePayAdapter = new SubstitutePayAdapter();
        recyclerView.setAdapter(substitutePayAdapter);

        // position is ignored: every tap on any row calls BenefitIntent.toSubstitutePayDetail()
        // with nothing identifying the chosen row.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemClicked(BaseQuickAdapter adapter, View view, int position) {

                BenefitIntent.toSubstitutePayDetail();

            }
        });
    }


    @Override
    protected void initData() {
        // Only calls the base implementation; no load is started.
        super.initData();


    }

    @Override
    public String getToolbarTitle() {
        return "代支付";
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
