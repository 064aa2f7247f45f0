/*
 * Binds rows from RespMaxCustomer items into item_maxconsumer. Each row shows the organisation
 * name, the contact, the phone, this year's prepayment and how many times it was made, and the
 * last prepayment time. Each string field that may be empty gets a fallback text instead of
 * showing null.
 */
package com.brivitra.benefit.adapter.customer;

import android.text.TextUtils;

import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.benefit.R;
import com.brivitra.benefit.bean.customer.RespMaxCustomer;
import com.lansaza.common.base.utils.ZkldDateUtil;

import java.util.ArrayList;

/**
 *  最大消费ceo
 */
public class MaxConsumerAdapter extends BaseQuickAdapter {
    public MaxConsumerAdapter(ArrayList<RespMaxCustomer.DataBean.ItemsBean> items) {
        super(R.layout.item_maxconsumer, items);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindMaxConsumerItem(helper, (RespMaxCustomer.DataBean.ItemsBean) item);
    }

    protected void bindMaxConsumerItem(BaseViewHolder holder, RespMaxCustomer.DataBean.ItemsBean item) {
        holder.setText(R.id.tv_name,item.getOrganizationName());
        holder.setText(R.id.tv_name_1,"联系人: "+item.getName());
        if (!TextUtils.isEmpty(item.getPhone())){
            holder.setText(R.id.tv_phone,"手机号码: "+item.getPhone());
        }else {
            holder.setText(R.id.tv_phone,"手机号码: 未完善");
        }


        // getNowYearRecharge is passed to TextUtils.isEmpty, so it is a string value; when it is
        // empty or null, the row shows 0.
        if (!TextUtils.isEmpty(item.getNowYearRecharge())){
            holder.setText(R.id.tv_pay,"当年预付货款："+item.getNowYearRecharge());
        }else {
            holder.setText(R.id.tv_pay,"当年预付货款：0");

        }
        holder.setText(R.id.tv_sum,"次数："+item.getNowYearRechargeTimes());
        if (!TextUtils.isEmpty(item.getLastRechargeDate())){
            // formatDateString is used because the last recharge date arrives as a string; when
            // that string is empty, the view shows only the label.
            holder.setText(R.id.tv_time,"最后一次预付货款时间："+ZkldDateUtil.formatDateString(item.getLastRechargeDate(),"yyyy-MM-dd HH:mm:ss"));
        }else {
            holder.setText(R.id.tv_time,"最后一次预付货款时间：");
        }
    }
}
