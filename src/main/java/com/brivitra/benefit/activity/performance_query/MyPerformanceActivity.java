/*
 * Lists my performance per rule. The activity owns rules and hands it once to the adapter, so each
 * refresh changes that list in place and notifies the adapter instead of replacing its data.
 * Presenter key 1013 requests the list in initView and answers through _performanceList.
 */
package com.brivitra.benefit.activity.performance_query;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivitra.benefit.adapter.performance_query.MyPerformanceAdapter;
import com.brivitra.benefit.base.BaseRVActivity;
import com.brivitra.benefit.bean.performance_query.RespPerformanceList;
import com.brivitra.benefit.contract.performance_query.PerformanceContract;
import com.brivitra.benefit.presenter.performance_query.PerformancerPresenter;

import java.util.ArrayList;

/**
 * 我的业绩: my performance by rule (orders and amount of each) from the server.
 */
@Route(path = "/benefit/myperformance")
public class MyPerformanceActivity extends BaseRVActivity implements PerformanceContract.IPerformanceListView {

    /**
     * Final because the adapter holds this same list.
     */
    private final ArrayList<RespPerformanceList.DataBean> rules = new ArrayList<>();
    private MyPerformanceAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyPerformanceAdapter(rules);
        recyclerView.setAdapter(adapter);
        // The request is made only after setAdapter, so any answer finds the adapter already
        // attached.
        addPresenter(1013, new PerformancerPresenter(context, 1013))
                .addView(1013, this);
        getPresenter(1013, PerformancerPresenter.class)._performanceList();
    }

    @Override
    public String getToolbarTitle() {
        return "我的业绩";
    }

    @Override
    public void _performanceList(RespPerformanceList performanceList) {
        // Clearing first makes each response replace the earlier rows instead of adding to them.
        rules.clear();
        // addAll needs a non-null list from getData.
        rules.addAll(performanceList.getData());
        adapter.notifyDataSetChanged();
    }
}
