package com.brivitra.benefit.bean;

import com.peltalin.app.model.BaseResponse;

/**
 * The level ids a member can change to.
 */
public class RespChangeRole extends BaseResponse {
}
