/*
 * Binds customer list rows from RespVip items: a Glide avatar, a display name, the phone, this
 * year's consumption count and total, and two extra counters. The caller chooses the row layout
 * and passes a number string that decides whether those counters show the item's values or fixed
 * zeros.
 */
package com.brivitra.benefit.adapter.customer;

import android.text.TextUtils;
import android.widget.ImageView;

import android.support.annotation.LayoutRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.benefit.R;
import com.brivitra.benefit.bean.customer.RespVip;
import com.lansaza.common.base.utils.ZkldNameUtil;

import java.util.ArrayList;

/**
 *  顾客列表item
 */
public class CustomerListAdapter extends BaseQuickAdapter {
    /**
     * This is compared with "10005" on every bind, and equals is called on it, so it must not be
     * null.
     */
    private String number;

    public CustomerListAdapter(@LayoutRes int layoutResId, ArrayList<RespVip.DataBean.ItemsBean> data, String number) {
        super(layoutResId, data);
        this.number=number;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindCustomerItem(helper, (RespVip.DataBean.ItemsBean) item);
    }

    protected void bindCustomerItem(BaseViewHolder holder, RespVip.DataBean.ItemsBean item) {
        ImageView imageView = holder.getView(R.id.iv_avatar);
        RequestOptions options=new RequestOptions()
                .error(R.drawable.icon_avatar)
                .circleCrop();
        // The avatar URL is the fixed host prefix plus getHeadPicture; when the load fails, Glide
        // shows icon_avatar instead.
        Glide.with(mContext)
                .load("http://avatars.example/"+item.getHeadPicture())
                .apply(options)
                .into(imageView);

        holder.setText(R.id.tv_name,ZkldNameUtil.getDisplayName(item.getNickName(), item.getName(), item.getRemarkName()));

        // An empty phone and a null phone both show 待完善, because TextUtils.isEmpty treats null as
        // empty.
        if (!TextUtils.isEmpty(item.getPhone())){
            holder.setText(R.id.tv_phone,item.getPhone());
        }else {
            holder.setText(R.id.tv_phone,"待完善");
        }

        holder.setText(R.id.tv_count,"次数："+item.getNowYearConsumeTimes());
        holder.setText(R.id.tv_sum,"累计零售消费："+item.getNowYearConsume()+"元");

        // When number is "10005", the item's times and count are shown, so times 3 gives
        // "10200消费次数：3"; any other number shows 0 for both counters.
        if (number.equals("10005")){
            holder.setText(R.id.tv_time,"10200消费次数："+ item.getTimes());
            holder.setText(R.id.tv_time_count,"个数："+ item.getCount());
        }else {
            holder.setText(R.id.tv_time,"10200消费次数：0");
            holder.setText(R.id.tv_time_count,"个数：0");
        }
    }
}
