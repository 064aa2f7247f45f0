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
            private int totalPage;

            public List<ItemsBean> getItems() {
                return items;
            }

            public int getTotalPage() {
                return totalPage;
            }

            public static class ItemsBean implements Serializable {

                private boolean sum;

                public boolean isSum() {
                    return sum;
                }
            }
        }
    }
}
