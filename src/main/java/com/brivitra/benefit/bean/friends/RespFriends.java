/*
 * Wraps a page of member entries as BaseResponse, then data, then items. Each item carries only
 * display strings: a picture, a nick name, a name, a remark name and a phone. There are no
 * setters, so any field that was not populated is null.
 */
package com.brivitra.benefit.bean.friends;

import com.peltalin.app.model.BaseResponse;

import java.util.List;

/**
 * One page of my members.
 */
public class RespFriends extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * May be null rather than empty, so iterate only after a null check.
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
        }
    }
}
