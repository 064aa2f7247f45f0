/*
 * Lists superior changes directly as the BaseResponse data. Each DataBean holds a status string, a
 * head picture, three name fields, a role name and serviceDate.
 */
package com.brivitra.benefit.bean.qualified;

import com.peltalin.app.model.BaseResponse;

import java.util.List;

/**
 * The changes of my superiors.
 */
public class RespUpdelegate extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * status is held as a String, and no values are checked here.
         */
        private String status;
        private String headPicture;
        private String nickName;
        private String name;
        private String remarkName;
        private String roleName;
        /**
         * A primitive int, not a long like the time fields elsewhere, and it reads 0 when unset.
         */
        private int serviceDate;

        public String getStatus() {
            return status;
        }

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

        public String getRoleName() {
            return roleName;
        }

        public int getServiceDate() {
            return serviceDate;
        }
    }
}
