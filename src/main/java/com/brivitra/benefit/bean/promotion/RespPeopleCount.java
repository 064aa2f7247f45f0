package com.brivitra.benefit.bean.promotion;

import com.peltalin.app.model.BaseResponse;

/**
 * How many people I promoted, by kind.
 */
public class RespPeopleCount extends BaseResponse {
}
