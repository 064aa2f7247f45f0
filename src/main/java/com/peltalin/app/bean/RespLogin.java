/*
 * Read-only through its getters: the nested Data is reached via getData, while code and msg come
 * from BaseResponse.
 */
package com.peltalin.app.bean;

import com.peltalin.app.model.BaseResponse;

/**
 * Answer of the login requests: the session token, the user id and the IM identity.
 */
public class RespLogin extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Static nested type that RespReg also uses for the user a page hands over after it logged in
     * or registered.
     */
    public static class Data {
        private String token;
        private long id;
        private String imId;
        private String imSign;
        private int forcePassword;
        private int forcePayPassword;

        public String getToken() {
            return token;
        }

        public long getId() {
            return id;
        }

        public String getImId() {
            return imId;
        }

        public String getImSign() {
            return imSign;
        }

        public int getForcePassword() {
            return forcePassword;
        }

        public int getForcePayPassword() {
            return forcePayPassword;
        }
    }
}
