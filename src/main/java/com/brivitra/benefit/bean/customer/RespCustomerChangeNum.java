package com.brivitra.benefit.bean.customer;

import com.peltalin.app.model.BaseResponse;

/**
 * How many of my customers changed.
 */
public class RespCustomerChangeNum extends BaseResponse {
}
