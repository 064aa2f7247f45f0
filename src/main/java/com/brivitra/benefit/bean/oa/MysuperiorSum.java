package com.brivitra.benefit.bean.oa;

import com.peltalin.app.model.BaseResponse;

/**
 * The sums of the evaluations.
 */
public class MysuperiorSum extends BaseResponse {
}
