package com.brivitra.jksh.model;

import com.lansaza.mvp.model.BaseResponse;

public class OpenPacket extends BaseResponse {

    private String data;

    public String getData() {
        return data;
    }
}
