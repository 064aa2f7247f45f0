package com.brivitra.jksh.model;

import com.peltalin.app.model.BaseResponse;

/**
 * The check of a pay password: right or not, the one-time value for the payment, and the count of
 * wrong tries.
 */
public class AuthPwd extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean result;
        private String randomValue;
        private int passwordErrorTimes;

        public boolean isResult() {
            return result;
        }

        public String getRandomValue() {
            return randomValue;
        }

        public int getPasswordErrorTimes() {
            return passwordErrorTimes;
        }
    }
}
