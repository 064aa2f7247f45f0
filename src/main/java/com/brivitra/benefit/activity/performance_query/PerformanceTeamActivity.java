/*
 * Shows the team performance as a vertical list whose rows the adapter supplies itself; the base
 * class provides the title bar and the list.
 */
package com.brivitra.benefit.activity.performance_query;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivitra.benefit.adapter.performance_query.PerformanceTeamAdapter;
import com.brivitra.benefit.base.BaseRVActivity;

/**
 * 团队业绩: the rows of PerformanceTeamAdapter.
 */
@Route(path = "/benefit/performanceteam")
public class PerformanceTeamActivity extends BaseRVActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The base call sets the title and wraps the list in the status layout, so it must run
        // before the list is configured.
        super.initView(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new PerformanceTeamAdapter());
    }

    @Override
    public String getToolbarTitle() {
        // BaseRVActivity.setTitle reads this value for the title bar.
        return "团队业绩";
    }
}
