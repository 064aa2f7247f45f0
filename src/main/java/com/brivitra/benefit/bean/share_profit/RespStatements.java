package com.brivitra.benefit.bean.share_profit;

import com.peltalin.app.model.BaseResponse;

/**
 * The orders of a profit sum.
 */
public class RespStatements extends BaseResponse {
}
