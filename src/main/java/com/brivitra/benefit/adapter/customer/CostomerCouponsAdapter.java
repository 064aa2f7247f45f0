/*
 * Backs the customer-detail coupon list with five entries from DataServer.getSampleData and
 * inflates item_costomercoupons for each one; convert casts each entry to String and hands it to
 * bindCoupon.
 */
package com.brivitra.benefit.adapter.customer;

import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.benefit.R;
import com.brivitra.benefit.showhow.DataServer;

/**
 *  顾客详情 优惠券
 */
public class CostomerCouponsAdapter extends BaseQuickAdapter {
    public CostomerCouponsAdapter() {
        super(R.layout.item_costomercoupons, DataServer.getSampleData(5));
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindCoupon(helper, (String) item);
    }

    protected void bindCoupon(BaseViewHolder holder, String item) {

    }
}
