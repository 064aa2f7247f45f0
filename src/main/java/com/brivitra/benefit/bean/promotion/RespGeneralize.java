/*
 * Carries a single double under BaseResponse, then data. The double reads 0.0 when never set, and
 * getData() is null when no data object exists.
 */
package com.brivitra.benefit.bean.promotion;

import com.peltalin.app.model.BaseResponse;

/**
 * My promotion money.
 */
public class RespGeneralize extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private double generalizeMoney;

        public double getGeneralizeMoney() {
            return generalizeMoney;
        }
    }
}
