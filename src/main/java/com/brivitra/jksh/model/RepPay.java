/*
 * BaseResponse subclass with public fields: an order id, input amounts for each account kind, a
 * random value and a pay way code.
 */
package com.brivitra.jksh.model;

import com.peltalin.app.model.BaseResponse;

public class RepPay extends BaseResponse {
    public long orderIds;
    public double xianjinAccountInput;
    public double maibaoAccountInput;
    public double eduAccountInput;
    public String randomValue;
    public int payWay;
    public double tongbaoAccountInput;
}
