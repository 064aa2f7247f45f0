package com.brivitra.benefit.bean.customer;

import com.peltalin.app.model.BaseResponse;

/**
 * A page of a customer's orders.
 */
public class RespCusOrder extends BaseResponse {
}
