/*
 * Describes one member as a single DataBean under the BaseResponse data field. It holds pictures,
 * name variants, a role, a phone, a location split into province, city and area, and an age. Only
 * getters exist, so any string field that was never populated reads as null.
 */
package com.brivitra.benefit.bean.customer;

import com.peltalin.app.model.BaseResponse;

/**
 * One member of mine.
 */
public class RespRegDetail extends BaseResponse {

    /**
     * Null until populated, and every getter below is reached through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String headPicture;
        private String rolePicture;
        private String nickName;
        private String name;
        private String remarkName;
        private String roleName;
        private String phone;
        private String province;
        private String city;
        private String area;
        /**
         * A primitive int, so an absent age reads as 0, and callers cannot tell that apart from a
         * real 0.
         */
        private int age;

        public String getHeadPicture() {
            return headPicture;
        }

        public String getRolePicture() {
            return rolePicture;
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

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public int getAge() {
            return age;
        }
    }
}
