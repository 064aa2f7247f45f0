package com.brivitra.jksh.model;

import com.lansaza.mvp.model.BaseResponse;

public class Pay extends BaseResponse {

    private boolean data;

    public boolean isData() {
        return data;
    }
}
