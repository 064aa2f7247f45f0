package com.brivitra.benefit.bean.share_profit;

import com.peltalin.app.model.BaseResponse;

/**
 * The details of a profit reward.
 */
public class RespReward extends BaseResponse {
}
