package com.brivitra.jksh.model;

import com.lansaza.mvp.model.BaseResponse;

public class Sign extends BaseResponse {
}
