package com.brivitra.benefit.bean.promotion;

import com.peltalin.app.model.BaseResponse;

import java.util.List;

/**
 * The promotion ranking: the members by how many people each promoted, most first.
 */
public class RespRank extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String nickName;
        private int count;

        public String getNickName() {
            return nickName;
        }

        public int getCount() {
            return count;
        }
    }
}
