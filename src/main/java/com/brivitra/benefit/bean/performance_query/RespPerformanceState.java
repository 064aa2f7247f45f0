package com.brivitra.benefit.bean.performance_query;

import com.peltalin.app.model.BaseResponse;

/**
 * The performance state of an order.
 */
public class RespPerformanceState extends BaseResponse {
}
