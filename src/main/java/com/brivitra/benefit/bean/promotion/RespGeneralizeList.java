/*
 * Holds a page of promotion records as BaseResponse, then data, then items, each with a nick name,
 * a member name and a creation time.
 */
package com.brivitra.benefit.bean.promotion;

import com.peltalin.app.model.BaseResponse;

import java.util.List;

/**
 * One page of promotion records.
 */
public class RespGeneralizeList extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when never populated.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            private String nickName;
            /**
             * A primitive long, so an unset time reads as 0 instead of null.
             */
            private long createTime;
            private String memberName;

            public String getNickName() {
                return nickName;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getMemberName() {
                return memberName;
            }
        }
    }
}
