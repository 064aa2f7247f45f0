/*
 * Declares the two callbacks through which the performance presenter hands its answers to a
 * screen: one for a chosen period's figures, one for the by-rule list.
 */
package com.brivitra.benefit.contract.performance_query;

import com.brivitra.benefit.bean.performance_query.RespPerformance;
import com.brivitra.benefit.bean.performance_query.RespPerformanceList;
import com.lansaza.mvp.view.BaseView;

/**
 * The performance query screen and my performance.
 */
public interface PerformanceContract {

    interface IPerformanceView extends BaseView {
        void _performance(RespPerformance performance);
    }

    interface IPerformanceListView extends BaseView {
        void _performanceList(RespPerformanceList performanceList);
    }
}
