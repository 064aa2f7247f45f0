/*
 * Binds historical-customer rows from RespHistoryCustomer items into item_customershistory in the
 * same way as CustomerListAdapter. Each row gets a Glide avatar, a display name, this year's
 * consumption count and total, a date formatted to the second, the two counters controlled by the
 * number string, and the phone.
 */
package com.brivitra.benefit.adapter.customer;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.benefit.R;
import com.brivitra.benefit.bean.customer.RespHistoryCustomer;
import com.lansaza.common.base.utils.ZkldDateUtil;
import com.lansaza.common.base.utils.ZkldNameUtil;

import java.util.ArrayList;

/**
 *  历史顾客列表
 */
public class CustomersHistoryAdapter extends BaseQuickAdapter {
    /**
     * As in CustomerListAdapter, this is compared with "10005" on each bind, so it must be
     * non-null.
     */
    private String number;

    public CustomersHistoryAdapter(ArrayList<RespHistoryCustomer.DataBean.ItemsBean> data, String number) {
        super(R.layout.item_customershistory, data);
        this.number=number;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindHistoryItem(helper, (RespHistoryCustomer.DataBean.ItemsBean) item);
    }

    protected void bindHistoryItem(BaseViewHolder holder, RespHistoryCustomer.DataBean.ItemsBean item) {
        ImageView imageView = holder.getView(R.id.iv_avatar);
        RequestOptions options=new RequestOptions()
                .error(R.drawable.icon_avatar)
                .circleCrop();
        Glide.with(mContext)
                .load("http://avatars.example/"+item.getHeadPicture())
                .apply(options)
                .into(imageView);

        holder.setText(R.id.tv_name,ZkldNameUtil.getDisplayName(item.getNickName(), item.getName(), item.getRemarkName()));

        holder.setText(R.id.tv_count,"次数："+item.getNowYearConsumeTimes());

        // A null total falls back to 0, so the row reads "累计零售消费：0元" rather than "null元". Casting
        // both branches to Object gives the ternary a single reference type, so no unboxing or
        // numeric conversion happens.
        holder.setText(R.id.tv_sum,"累计零售消费："+(item.getNowYearConsume()!=null?(Object) item.getNowYearConsume():(Object) 0)+"元");

        holder.setText(R.id.tv_chang_data, ZkldDateUtil.formatDate(item.getDate(),"yyyy-MM-dd HH:mm:ss"));

        if (number.equals("10005")){
            holder.setText(R.id.tv_consumption_count,"10200消费次数："+ item.getTimes());
            holder.setText(R.id.tv_time_count,"个数："+ item.getCount());
        }else {
            holder.setText(R.id.tv_consumption_count,"10200消费次数：0");
            holder.setText(R.id.tv_time_count,"个数：0");
        }
        // Here only null is replaced with 待完善; unlike the isEmpty check in CustomerListAdapter, an
        // empty phone string is shown as it is.
        if (item.getPhone()!=null){
            holder.setText(R.id.tv_phone,item.getPhone());
        }else {
            holder.setText(R.id.tv_phone,"待完善");
        }

    }
}
