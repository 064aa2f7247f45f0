package com.brivitra.benefit.bean.valet_server;

import com.peltalin.app.model.BaseResponse;

/**
 * A registration by phone.
 */
public class RespRegPhone extends BaseResponse {
}
