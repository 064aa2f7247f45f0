/*
 * Returns profit totals and a page of records together. BaseResponse, then data, holds totalMoney,
 * frozenMoney and thawMoney beside benefitInfoVos, which wraps the items list and totalPage. Only
 * ItemsBean implements Serializable. A single record can therefore be passed where Serializable is
 * required, while the wrapper classes cannot.
 */
package com.brivitra.benefit.bean.share_profit;

import com.peltalin.app.model.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * My shared profit: its sums and one page of its records.
 */
public class RespProfits extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The totals are primitive doubles and read 0.0 when absent.
         */
        private double totalMoney;
        private double frozenMoney;
        private double thawMoney;
        private BenefitInfoVosBean benefitInfoVos;

        public double getTotalMoney() {
            return totalMoney;
        }

        public double getFrozenMoney() {
            return frozenMoney;
        }

        public double getThawMoney() {
            return thawMoney;
        }

        public BenefitInfoVosBean getBenefitInfoVos() {
            return benefitInfoVos;
        }

        public static class BenefitInfoVosBean {

            private List<ItemsBean> items;
            /**
             * A primitive int that reads 0 when absent.
             */
            private int totalPage;

            public List<ItemsBean> getItems() {
                return items;
            }

            public int getTotalPage() {
                return totalPage;
            }

            /** A record: a sum of orders (sum) or a single reward, under its number. */
            public static class ItemsBean implements Serializable {

                /**
                 * Each field here is part of the serialized form, so adding a field of a
                 * non-serializable type would make serializing a record fail.
                 */
                private boolean sum;
                private String number;
                private String typeName;
                private double money;
                private long createTime;

                public boolean isSum() {
                    return sum;
                }

                public String getNumber() {
                    return number;
                }

                public String getTypeName() {
                    return typeName;
                }

                public double getMoney() {
                    return money;
                }

                public long getCreateTime() {
                    return createTime;
                }
            }
        }
    }
}
