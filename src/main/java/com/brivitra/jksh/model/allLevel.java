package com.brivitra.jksh.model;

import com.lansaza.mvp.model.BaseResponse;

public class allLevel extends BaseResponse {
}
