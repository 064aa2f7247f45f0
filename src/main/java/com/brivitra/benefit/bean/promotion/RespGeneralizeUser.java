/*
 * Holds a page of promoted users as BaseResponse, then data. The data object carries both the
 * items list and totalPage, so one response gives the entries and the page count together.
 */
package com.brivitra.benefit.bean.promotion;

import com.peltalin.app.model.BaseResponse;

import java.util.List;

/**
 * One page of the users I promoted.
 */
public class RespGeneralizeUser extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ItemsBean> items;
        /**
         * A primitive int, so an absent value means 0, and a loop bounded by it runs no pages.
         */
        private int totalPage;

        public List<ItemsBean> getItems() {
            return items;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public static class ItemsBean {

            private String roleNumber;
            /**
             * userId is a long while roleNumber stays a String, and both are returned exactly as
             * held.
             */
            private long userId;
            private String name;
            private String roleName;
            private long createTime;

            public String getRoleNumber() {
                return roleNumber;
            }

            public long getUserId() {
                return userId;
            }

            public String getName() {
                return name;
            }

            public String getRoleName() {
                return roleName;
            }

            public long getCreateTime() {
                return createTime;
            }
        }
    }
}
