/*
 * Lists level change requests directly as the BaseResponse data. Each DataBean holds an avatar,
 * names, a role name, a change reason and a changeDate long.
 */
package com.brivitra.benefit.bean.qualified;

import com.peltalin.app.model.BaseResponse;

import java.util.List;

/**
 * Level change requests.
 */
public class RespChangeInfo extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String avatar;
        private String roleName;
        /**
         * A primitive long, so a missing date reads as 0 rather than null.
         */
        private long changeDate;
        private String nickName;
        private String name;
        private String changeReason;

        public String getAvatar() {
            return avatar;
        }

        public String getRoleName() {
            return roleName;
        }

        public long getChangeDate() {
            return changeDate;
        }

        public String getNickName() {
            return nickName;
        }

        public String getName() {
            return name;
        }

        public String getChangeReason() {
            return changeReason;
        }
    }
}
