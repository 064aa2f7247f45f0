package com.brivitra.benefit.bean.home;

import com.peltalin.app.model.BaseResponse;

/**
 * My benefit overview.
 */
public class RespBenefit extends BaseResponse {
}
