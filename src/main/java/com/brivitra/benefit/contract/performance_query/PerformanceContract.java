package com.brivitra.benefit.contract.performance_query;

import com.brivitra.benefit.bean.performance_query.RespPerformance;
import com.lansaza.mvp.view.BaseView;

/**
 * The performance query screen.
 */
public interface PerformanceContract {

    interface IPerformanceView extends BaseView {
        void _performance(RespPerformance performance);
    }
}
