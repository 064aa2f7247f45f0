/*
 * Holds a page of performance adjustments as BaseResponse, then data, then perData; the inner list
 * is named perData, not items as in the other page responses. Each PerDataBean mixes person
 * fields, an order type and number, amounts and two long timestamps. It also has a sum flag with
 * its own date and type.
 */
package com.brivitra.benefit.bean.performance_query;

import com.peltalin.app.model.BaseResponse;

import java.util.List;

/**
 * One page of performance adjustments.
 */
public class RespPerformanceOrder extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<PerDataBean> perData;

        public List<PerDataBean> getPerData() {
            return perData;
        }

        public static class PerDataBean {

            private String nickName;
            private String name;
            private String remarkName;
            /**
             * Read through isSum(), and false by default, so an entry reads as a non-sum unless
             * the flag was set. sumDate and sumType are returned as stored, whatever the flag
             * holds.
             */
            private boolean sum;
            private long sumDate;
            private String sumType;
            private String avatar;
            private double contribution;
            /**
             * An int code returned as is, and nothing in this class maps its values.
             */
            private int adjustmentType;
            private double achievement;
            private String performanceNumber;
            private String orderTypeName;
            private long createDate;

            public String getNickName() {
                return nickName;
            }

            public String getName() {
                return name;
            }

            public String getRemarkName() {
                return remarkName;
            }

            public boolean isSum() {
                return sum;
            }

            public long getSumDate() {
                return sumDate;
            }

            public String getSumType() {
                return sumType;
            }

            public String getAvatar() {
                return avatar;
            }

            public double getContribution() {
                return contribution;
            }

            public int getAdjustmentType() {
                return adjustmentType;
            }

            public double getAchievement() {
                return achievement;
            }

            public String getPerformanceNumber() {
                return performanceNumber;
            }

            public String getOrderTypeName() {
                return orderTypeName;
            }

            public long getCreateDate() {
                return createDate;
            }
        }
    }
}
