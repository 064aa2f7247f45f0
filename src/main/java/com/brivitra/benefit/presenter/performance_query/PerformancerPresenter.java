package com.brivitra.benefit.presenter.performance_query;

import android.content.Context;

import com.brivitra.benefit.contract.performance_query.PerformanceContract;
import com.brivitra.benefit.presenter.BenefitPresenter;

/**
 * My performance for a period: type 0 a month, 1 a quarter, 2 a year, and which one; and my
 * performance by rule.
 */
public class PerformancerPresenter extends BenefitPresenter {

    public PerformancerPresenter(Context context, int presenterId) {
        super(context, presenterId);
    }

    public void _performance(int type, int yearQuarterMonth) {
        request(api.getPerStatis_yy(type, yearQuarterMonth),
                answer -> getView(mRequestId, PerformanceContract.IPerformanceView.class)._performance(answer));
    }

    public void _performanceList() {
        request(api.getStatisPerOrder(),
                answer -> getView(mRequestId, PerformanceContract.IPerformanceListView.class)._performanceList(answer));
    }
}
