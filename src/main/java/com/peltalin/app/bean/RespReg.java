package com.peltalin.app.bean;

import com.peltalin.app.model.BaseResponse;

/**
 * The user the web page hands over after it logged in or registered.
 */
public class RespReg extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private User user;

        public User getUser() {
            return user;
        }
    }

    public static class User {
        private String token;
        private long id;
        private String imId;
        private String imSign;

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
    }
}
