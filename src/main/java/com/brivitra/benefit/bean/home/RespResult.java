package com.brivitra.benefit.bean.home;

import com.peltalin.app.model.BaseResponse;

/**
 * My promotion results.
 */
public class RespResult extends BaseResponse {
}
