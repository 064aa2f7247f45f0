package com.brivitra.benefit.bean.qualified;

import com.peltalin.app.model.BaseResponse;

/**
 * Payments made on behalf of others.
 */
public class RespSubstitutePay extends BaseResponse {
}
