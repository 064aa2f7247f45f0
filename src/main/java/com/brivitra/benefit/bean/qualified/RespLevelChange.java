/*
 * Lists level changes as BaseResponse data whose DataBean implements MultiItemEntity, and its
 * getItemType() answers with the same type field that getType() returns.
 */
package com.brivitra.benefit.bean.qualified;

import com.design.library.entity.MultiItemEntity;
import com.peltalin.app.model.BaseResponse;

import java.util.List;

/**
 * The rises and declines of a member's level.
 */
public class RespLevelChange extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements MultiItemEntity {

        /**
         * TYPE_1 and TYPE_2 are the two type values named here, and a type of 0, the default when
         * unset, matches neither.
         */
        public static final int TYPE_1 = 1;
        public static final int TYPE_2 = 2;

        private int type;
        private String upDelete;
        private String roleName;
        private long createDate;

        public int getType() {
            return type;
        }

        public String getUpDelete() {
            return upDelete;
        }

        public String getRoleName() {
            return roleName;
        }

        public long getCreateDate() {
            return createDate;
        }

        /**
         * Returns type, so getType() and getItemType() always agree.
         */
        @Override
        public int getItemType() {
            return type;
        }
    }
}
