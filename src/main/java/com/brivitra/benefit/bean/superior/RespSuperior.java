/*
 * Lists the user's superior and referrer directly as the BaseResponse data. Each DataBean is a
 * profile with a type, pictures, sex, phone, names, role and member role names, a location, an age
 * and a time. DataBean implements Serializable, so one entry can be handed on where Serializable
 * is required; RespSuperior itself does not declare it.
 */
package com.brivitra.benefit.bean.superior;

import com.peltalin.app.model.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * My superior and my referrer.
 */
public class RespSuperior extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Entries are told apart only by this int. No constants for its values exist here, and an
         * unset type reads as 0.
         */
        private int type;
        private String headPicture;
        private String rolePicture;
        private String sex;
        private String phone;
        private String userName;
        private String roleName;
        private String memberRoleName;
        private String province;
        private String city;
        private String area;
        private String nickName;
        /**
         * age and time are primitives, so absent values read as 0 rather than null.
         */
        private int age;
        private long time;

        public int getType() {
            return type;
        }

        public String getHeadPicture() {
            return headPicture;
        }

        public String getRolePicture() {
            return rolePicture;
        }

        public String getSex() {
            return sex;
        }

        public String getPhone() {
            return phone;
        }

        public String getUserName() {
            return userName;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getMemberRoleName() {
            return memberRoleName;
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

        public String getNickName() {
            return nickName;
        }

        public int getAge() {
            return age;
        }

        public long getTime() {
            return time;
        }
    }
}
