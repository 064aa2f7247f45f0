/*
 * Lists per-rule performance directly as the BaseResponse data, one DataBean per rule, each with
 * its name, icon image, count and perQuantity.
 */
package com.brivitra.benefit.bean.performance_query;

import com.peltalin.app.model.BaseResponse;

import java.util.List;

/**
 * My performance by rule.
 */
public class RespPerformanceList extends BaseResponse {

    /**
     * A bare list, not a page: there is no items wrapper or totalPage, and it stays null if never
     * populated.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String ruleName;
        private int count;
        private double perQuantity;
        private String iconImg;

        public String getRuleName() {
            return ruleName;
        }

        public int getCount() {
            return count;
        }

        public double getPerQuantity() {
            return perQuantity;
        }

        public String getIconImg() {
            return iconImg;
        }
    }
}
