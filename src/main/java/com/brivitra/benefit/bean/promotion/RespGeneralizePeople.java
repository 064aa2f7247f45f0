/*
 * Reports promotion counts under BaseResponse, then data: delegateCount, memberCount and mallUser
 * as ints, plus levelNumber as a string.
 */
package com.brivitra.benefit.bean.promotion;

import com.peltalin.app.model.BaseResponse;

/**
 * How many people I promoted.
 */
public class RespGeneralizePeople extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int delegateCount;
        private int memberCount;
        private int mallUser;
        /**
         * A String, unlike the int counts beside it, so it is null rather than 0 when absent.
         */
        private String levelNumber;

        public int getDelegateCount() {
            return delegateCount;
        }

        public int getMemberCount() {
            return memberCount;
        }

        public int getMallUser() {
            return mallUser;
        }

        public String getLevelNumber() {
            return levelNumber;
        }
    }
}
