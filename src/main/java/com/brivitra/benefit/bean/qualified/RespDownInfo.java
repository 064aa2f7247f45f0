/*
 * Lists the members below the current user directly as the BaseResponse data. Each DataBean has a
 * userId, an avatar, three name fields, a time, a mobile, and member and delegate names.
 */
package com.brivitra.benefit.bean.qualified;

import com.peltalin.app.model.BaseResponse;

import java.util.List;

/**
 * The members below me.
 */
public class RespDownInfo extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * userId and time are primitive longs, so an absent value reads as 0, and a userId of 0
         * cannot be told apart from a missing one.
         */
        private long userId;
        private String avatar;
        private String nickName;
        private String name;
        private String remarkName;
        private long time;
        private String mobile;
        private String memberName;
        private String delegateName;

        public long getUserId() {
            return userId;
        }

        public String getAvatar() {
            return avatar;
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

        public long getTime() {
            return time;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getDelegateName() {
            return delegateName;
        }
    }
}
