package com.brivitra.benefit.bean.promotion;

import com.peltalin.app.model.BaseResponse;

/**
 * The promotion ranking.
 */
public class RespRank extends BaseResponse {
}
