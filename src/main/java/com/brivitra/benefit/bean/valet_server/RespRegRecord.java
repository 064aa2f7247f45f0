/*
 * Holds one page of the registrations the current user made, nested as data, then items, then one
 * entry per registration with its date, the person's three names and how they were registered.
 * Only getters exist, so the entries are read as received.
 */
package com.brivitra.benefit.bean.valet_server;

import com.peltalin.app.model.BaseResponse;

import java.util.List;

/**
 * One page of the registrations I made.
 */
public class RespRegRecord extends BaseResponse {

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

            /**
             * Kept as a long number, so any display has to format it itself.
             */
            private long registerDate;
            private String nickName;
            private String name;
            private String remarkName;
            private String registeredType;

            public long getRegisterDate() {
                return registerDate;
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

            public String getRegisteredType() {
                return registeredType;
            }
        }
    }
}
