package com.peltalin.app.bean;

import com.peltalin.app.model.BaseResponse;

/**
 * The user the web page hands over after it logged in or registered, as a login answers it.
 */
public class RespReg extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private RespLogin.Data user;

        public RespLogin.Data getUser() {
            return user;
        }
    }
}
