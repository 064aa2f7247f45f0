/*
 * Holds a page of customers as BaseResponse, then data, then items. Each item pairs identity
 * fields with consumption figures. The classes are read-only with getters, so numbers that were
 * never populated read as 0 and strings read as null.
 */
package com.brivitra.benefit.bean.customer;

import com.peltalin.app.model.BaseResponse;

import java.util.List;

/**
 * One page of my valued customers.
 */
public class RespVip extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Stays null if the page had no items list, so guard before iterating.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            private String headPicture;
            private String nickName;
            private String name;
            private String remarkName;
            private String phone;
            /**
             * The counts are primitive ints and nowYearConsume is a primitive double, so none of
             * them can be null, and missing values come back as 0 and 0.0.
             */
            private int nowYearConsumeTimes;
            private double nowYearConsume;
            /**
             * times and count are separate fields from nowYearConsumeTimes and are returned
             * exactly as held.
             */
            private int times;
            private int count;

            public String getHeadPicture() {
                return headPicture;
            }

            public String getNickName() {
                return nickName;
            }

            public String getName() {
                return name;
            }

            public String getRemarkName() {
                return remarkName;
            }

            public String getPhone() {
                return phone;
            }

            public int getNowYearConsumeTimes() {
                return nowYearConsumeTimes;
            }

            public double getNowYearConsume() {
                return nowYearConsume;
            }

            public int getTimes() {
                return times;
            }

            public int getCount() {
                return count;
            }
        }
    }
}
