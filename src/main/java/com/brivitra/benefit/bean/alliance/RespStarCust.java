package com.brivitra.benefit.bean.alliance;

import com.peltalin.app.model.BaseResponse;

/**
 * Figures of my star members.
 */
public class RespStarCust extends BaseResponse {
}
