package com.brivitra.benefit.bean.share_profit;

import com.peltalin.app.model.BaseResponse;

/**
 * The details of a profit reward: the order it came from and why.
 */
public class RespReward extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String orderNumber;
        private String remark;

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getRemark() {
            return remark;
        }
    }
}
