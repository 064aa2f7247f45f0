package com.brivitra.benefit.bean.customer;

import com.peltalin.app.model.BaseResponse;

/**
 * How many customers I have.
 */
public class RespCustomers extends BaseResponse {
}
