/*
 * Holds one page of team members as the server answers it: data wraps a list of items, one per
 * member, with names, picture, phone, region and two finish figures. The classes have only
 * getters, so nothing in this code changes a value once it is filled.
 */
package com.brivitra.benefit.bean.team;

import com.peltalin.app.model.BaseResponse;

import java.util.List;

/**
 * One page of my team members.
 */
public class RespTeamUserInfo extends BaseResponse {

    /**
     * Stays null if the answer holds no data, so a caller should read getItems only after checking
     * it.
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

            private String nickName;
            private String name;
            private String remarkName;
            private String headPicture;
            private String phone;
            private String province;
            private String city;
            private String area;
            /**
             * Both finish values are doubles, so a count or rate can carry a fraction; this class
             * keeps them as received.
             */
            private double finishWork;
            private double finishRate;

            public String getNickName() {
                return nickName;
            }

            public String getName() {
                return name;
            }

            public String getRemarkName() {
                return remarkName;
            }

            public String getHeadPicture() {
                return headPicture;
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

            public double getFinishWork() {
                return finishWork;
            }

            public double getFinishRate() {
                return finishRate;
            }
        }
    }
}
