/*
 * Response bean whose data is a list of performance changes, each with a type, an amount and a
 * long date, exposed through getters only.
 */
package com.brivitra.benefit.bean;

import com.peltalin.app.model.BaseResponse;

import java.util.List;

/**
 * The changes of my performance, newest first.
 */
public class PerHistoryBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String type;
        /**
         * performance is a double, so amounts can carry fractions.
         */
        private double performance;
        private long date;

        public String getType() {
            return type;
        }

        public double getPerformance() {
            return performance;
        }

        public long getDate() {
            return date;
        }
    }
}
