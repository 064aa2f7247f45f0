/*
 * Holds one customer's company, phone and user name in a single DataBean under the BaseResponse
 * data field. There are no setters, so every field stays null unless written by reflection, and
 * callers check getData() for null first.
 */
package com.brivitra.benefit.bean.customer;

import com.peltalin.app.model.BaseResponse;

/**
 * One big customer of mine.
 */
public class RespMaxCustomerDetail extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String company;
        private String phone;
        private String userName;

        public String getCompany() {
            return company;
        }

        public String getPhone() {
            return phone;
        }

        public String getUserName() {
            return userName;
        }
    }
}
