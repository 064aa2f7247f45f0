package com.brivitra.benefit.bean.qualified;

import com.peltalin.app.model.BaseResponse;

/**
 * Records of payments made on behalf of others.
 */
public class RespSubstitutePayRecord extends BaseResponse {
}
