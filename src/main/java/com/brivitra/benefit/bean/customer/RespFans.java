/*
 * Response bean for a page of fans: data holds the items and totalPage, and each item carries the
 * fan's id, avatar path, name, origin, registration date and phone.
 */
package com.brivitra.benefit.bean.customer;

import com.peltalin.app.model.BaseResponse;

import java.util.List;

/**
 * One page of my fans.
 */
public class RespFans extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ItemsBean> items;
        /**
         * totalPage is the page count reported with this page, usable to decide whether another
         * page exists.
         */
        private int totalPage;

        public List<ItemsBean> getItems() {
            return items;
        }

        public int getTotalPage() {
            return totalPage;
        }

        /**
         * The fields match RespFansDetail.DataBean one for one.
         */
        public static class ItemsBean {

            /**
             * userId is a long, the same type as the id FansDetailActivity reads from its extra.
             */
            private long userId;
            private String headPicture;
            private String name;
            private String from;
            /**
             * The registration date is a String, not a timestamp.
             */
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
}
