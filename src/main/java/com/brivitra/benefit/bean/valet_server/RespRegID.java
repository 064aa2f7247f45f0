package com.brivitra.benefit.bean.valet_server;

import com.peltalin.app.model.BaseResponse;

/**
 * A registration by ID card.
 */
public class RespRegID extends BaseResponse {
}
