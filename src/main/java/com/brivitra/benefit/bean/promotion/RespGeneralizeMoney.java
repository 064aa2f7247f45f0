package com.brivitra.benefit.bean.promotion;

import com.peltalin.app.model.BaseResponse;

/**
 * My promotion money that can be drawn.
 */
public class RespGeneralizeMoney extends BaseResponse {
}
