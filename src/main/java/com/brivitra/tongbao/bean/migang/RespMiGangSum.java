/*
 * Holds a response whose data object carries three double totals: cumulativeRepayPrincipal,
 * cumulativeRebate and primevalCapital, each with its own getter and setter.
 * MiGangContract.IMiGangSumView receives this type. An unset data field stays null, so callers of
 * getData must check it; unset totals inside DataBean read as 0.0.
 */
package com.brivitra.tongbao.bean.migang;

import com.lansaza.mvp.model.BaseResponse;

public class RespMiGangSum extends BaseResponse{
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean{
        private double cumulativeRepayPrincipal;
        private double cumulativeRebate;
        private double primevalCapital;

        public double getCumulativeRepayPrincipal() {
            return cumulativeRepayPrincipal;
        }

        public void setCumulativeRepayPrincipal(double cumulativeRepayPrincipal) {
            this.cumulativeRepayPrincipal = cumulativeRepayPrincipal;
        }

        public double getCumulativeRebate() {
            return cumulativeRebate;
        }

        public void setCumulativeRebate(double cumulativeRebate) {
            this.cumulativeRebate = cumulativeRebate;
        }

        public double getPrimevalCapital() {
            return primevalCapital;
        }

        public void setPrimevalCapital(double primevalCapital) {
            this.primevalCapital = primevalCapital;
        }
    }
}
