/*
 * Wraps one page of customers as BaseResponse, then data, then items, and a reader walks
 * getData(), getItems() and then each item's getters. The classes have only getters, with no
 * setters or constructors. Any value must therefore be written into the private fields by
 * reflection; otherwise objects stay null and numbers stay 0.
 */
package com.brivitra.benefit.bean.customer;

import com.peltalin.app.model.BaseResponse;

import java.util.List;

/**
 * One page of my big customers.
 */
public class RespMaxCustomer extends BaseResponse {

    /**
     * Null until populated, so check it before calling getItems().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            private String organizationName;
            private String name;
            private String phone;
            private String nowYearRecharge;
            private int nowYearRechargeTimes;
            private String lastRechargeDate;

            public String getOrganizationName() {
                return organizationName;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getNowYearRecharge() {
                return nowYearRecharge;
            }

            public int getNowYearRechargeTimes() {
                return nowYearRechargeTimes;
            }

            public String getLastRechargeDate() {
                return lastRechargeDate;
            }
        }
    }
}
