/*
 * Lists goods lines directly as the BaseResponse data, with no page wrapper. Each DataBean gives
 * an order id, a time, a goods name and count, an image url and several pay amounts.
 * RespStatements reuses this DataBean type, so changing its fields changes that response too.
 */
package com.brivitra.benefit.bean.performance_query;

import com.peltalin.app.model.BaseResponse;

import java.util.List;

/**
 * The goods of an order.
 */
public class RespGoods extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String url;
        private String orderId;
        private String addtime;
        /**
         * goodsPay is a String, while tongbaoPay, cashPay and eduPay are doubles, so only the
         * doubles can be added without parsing.
         */
        private String goodsPay;
        private String goodsname;
        private int goodsnum;
        private double tongbaoPay;
        private double cashPay;
        private double eduPay;

        public String getUrl() {
            return url;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getGoodsPay() {
            return goodsPay;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public int getGoodsnum() {
            return goodsnum;
        }

        public double getTongbaoPay() {
            return tongbaoPay;
        }

        public double getCashPay() {
            return cashPay;
        }

        public double getEduPay() {
            return eduPay;
        }
    }
}
