/*
 * Response bean for one fan. FansDetailActivity reads data and fills its header from these fields,
 * and leaves the header untouched when data is null.
 */
package com.brivitra.benefit.bean.customer;

import com.peltalin.app.model.BaseResponse;

/**
 * One fan of mine.
 */
public class RespFansDetail extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private long userId;
        /**
         * headPicture is a path that FansDetailActivity appends to its avatar base address.
         */
        private String headPicture;
        private String name;
        /**
         * from may be null or empty, and the detail screen then shows only the label.
         */
        private String from;
        private String registerDate;
        private String phone;

        public long getUserId() {
            return userId;
        }

        public String getHeadPicture() {
            return headPicture;
        }

        public String getName() {
            return name;
        }

        public String getFrom() {
            return from;
        }

        public String getRegisterDate() {
            return registerDate;
        }

        public String getPhone() {
            return phone;
        }
    }
}
