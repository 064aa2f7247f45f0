package com.brivitra.jksh.model;

import com.peltalin.app.model.BaseResponse;

/**
 * Whether the member has set a pay password (0: not).
 */
public class CheckPassword extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int hasPayPassword;

        public int getHasPayPassword() {
            return hasPayPassword;
        }
    }
}
