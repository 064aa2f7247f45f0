package com.peltalin.app.bean;

import com.peltalin.app.model.BaseResponse;

/**
 * Answer of the reset-code check: the token that allows the password reset.
 */
public class RespCode extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
