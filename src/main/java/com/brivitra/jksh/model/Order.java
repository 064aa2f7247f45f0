package com.brivitra.jksh.model;

import com.lansaza.mvp.model.BaseResponse;

public class Order extends BaseResponse {

    private long data;

    public long getData() {
        return data;
    }
}
