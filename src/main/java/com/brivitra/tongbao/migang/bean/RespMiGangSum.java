/*
 * Serializable holder of three double totals for the summary header, with public fields and plain
 * getters and setters.
 */
package com.brivitra.tongbao.migang.bean;

import java.io.Serializable;

/**
 * Fields are public, so they can be read or written without the accessors; as doubles, money
 * amounts carry binary rounding.
 */
public class RespMiGangSum implements Serializable {
    //累计返利
    public double cumulativeRebate;
    //累计应还本金
    public double cumulativeRepayPrincipal;
    //原始本金
    public double primevalCapital;

    public void setCumulativeRebate(double cumulativeRebate) {
        this.cumulativeRebate = cumulativeRebate;
    }

    public void setCumulativeRepayPrincipal(double cumulativeRepayPrincipal) {
        this.cumulativeRepayPrincipal = cumulativeRepayPrincipal;
    }

    public void setPrimevalCapital(double primevalCapital) {
        this.primevalCapital = primevalCapital;
    }

    public double getCumulativeRebate() {
        return cumulativeRebate;
    }

    public double getCumulativeRepayPrincipal() {
        return cumulativeRepayPrincipal;
    }

    public double getPrimevalCapital() {
        return primevalCapital;
    }
}
