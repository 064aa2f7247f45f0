/*
 * Presents a menu list from a QualifiedAdapter and routes taps, by row position, to other screens
 * through BenefitIntent. No presenter or data request is involved; the adapter's own content
 * defines the rows.
 */
package com.brivitra.benefit.activity.qualified;

import android.os.Bundle;
import android.view.View;

import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.design.library.BaseQuickAdapter;
import com.design.library.listener.OnItemClickListener;
import com.brivitra.benefit.R;
import com.brivitra.benefit.adapter.QualifiedAdapter;
import com.brivitra.benefit.base.BaseRVActivity;
import com.lansaza.router.provider.BenefitIntent;

@Route(path="/benefit/qualified")
public class QualifiedActivity extends BaseRVActivity   {

    @Override
    public int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        QualifiedAdapter qualifiedAdapter = new QualifiedAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(qualifiedAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
                // Positions 1, 2 and 3 call toMyLevel, toLowerLevel and toHigherLevel, each with a
                // null argument; position 0 and any other position match no case and do nothing.
                switch (position) {
                    case 1:
                        BenefitIntent.toMyLevel(null);
                        break;
                    case 2:
                        BenefitIntent.toLowerLevel(null);
                        break;
                    case 3:
                        BenefitIntent.toHigherLevel(null);
                        break;
                }
            }
        });

    }

    @Override
    public String getToolbarTitle() {
        return "代表资格";
    }

    /**
     * Empty body that does not call super.initData, so the base class's data step does not run for
     * this screen.
     */
    @Override
    protected void initData() {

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
