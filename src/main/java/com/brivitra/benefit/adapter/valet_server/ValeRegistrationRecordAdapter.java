/*
 * Shows registration records grouped under month headings. Each row compares its own month with
 * the previous row's month to decide whether its heading is visible. The records must already be
 * ordered so that each month's rows sit together, or a month's heading repeats.
 */
package com.brivitra.benefit.adapter.valet_server;

import android.view.View;
import android.widget.TextView;

import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.benefit.R;
import com.brivitra.benefit.bean.valet_server.RespRegRecord;
import com.lansaza.common.base.utils.ZkldDateUtil;
import com.lansaza.common.base.utils.ZkldNameUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ValeRegistrationRecordAdapter extends BaseQuickAdapter<RespRegRecord.DataBean.ItemsBean, BaseViewHolder> {


    public ValeRegistrationRecordAdapter(ArrayList<RespRegRecord.DataBean.ItemsBean> regRecords) {
        super(R.layout.item_valeregistrationrecord,regRecords);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespRegRecord.DataBean.ItemsBean item) {
        bindRegistrationRecord(helper,item);
    }

    /**
     * Dates are read from mData by adapter position rather than from item, so adapter position and
     * data index must line up.
     */
    protected void bindRegistrationRecord(BaseViewHolder helper,RespRegRecord.DataBean.ItemsBean item){
        TextView tv_date = helper.getView(R.id.tv_date);
        // The first row always shows its month heading.
        if (helper.getAdapterPosition()==0){
            tv_date.setVisibility(View.VISIBLE);
            tv_date.setText(formatMonth(mData.get(helper.getAdapterPosition()).getRegisterDate()));
            helper.setText(R.id.tv_name, ZkldNameUtil.getDisplayName(item.getNickName(), item.getName(), item.getRemarkName()));
            helper.setText(R.id.tv_level,"注册方式："+item.getRegisteredType());
            helper.setText(R.id.tv_time,ZkldDateUtil.formatDate(mData.get(helper.getAdapterPosition()).getRegisterDate(),"yyyy-MM-dd HH:mm:ss"));
        }else {
            // The month header is shown only when the month changes from the previous row
            if (!formatMonth(mData.get(helper.getAdapterPosition()).getRegisterDate()).equals(formatMonth(mData.get(helper.getAdapterPosition()-1).getRegisterDate()))){
                tv_date.setVisibility(View.VISIBLE);
            }else {
                // Setting GONE explicitly hides a heading left visible by a recycled row.
                tv_date.setVisibility(View.GONE);
            }
            // The heading text is set even when it is hidden, so it is correct whenever it becomes
            // visible.
            tv_date.setText(formatMonth(mData.get(helper.getAdapterPosition()).getRegisterDate()));
            helper.setText(R.id.tv_name, ZkldNameUtil.getDisplayName(item.getNickName(), item.getName(), item.getRemarkName()));
            helper.setText(R.id.tv_level,"注册方式："+item.getRegisteredType());
            helper.setText(R.id.tv_time,ZkldDateUtil.formatDate(mData.get(helper.getAdapterPosition()).getRegisterDate(),"yyyy-MM-dd HH:mm:ss"));
        }
    }

    /**
     * A new formatter is created on each call, using the default locale and time zone, so no
     * SimpleDateFormat instance is shared between calls.
     */
    public static String formatMonth(long millis) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        Date date = new Date(millis);
        return formatter.format(date);
    }
    /**
     * Works like formatMonth, but to day precision.
     */
    public static String formatDay(long millis) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(millis);
        return formatter.format(date);
    }
}
