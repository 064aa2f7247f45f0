package com.brivitra.benefit.bean.performance_query;

import com.peltalin.app.model.BaseResponse;

/**
 * The performance rules.
 */
public class RespRules extends BaseResponse {
}
