package com.brivitra.benefit.bean.performance_query;

import com.peltalin.app.model.BaseResponse;

/**
 * The performance of an order.
 */
public class RespPerformanceDetail extends BaseResponse {
}
