/*
 * Binds registered trial-member rows from RespReg items into item_regconsumer. Each row shows a
 * round Glide avatar that falls back to icon_avatar, a display name built from the nickname, name
 * and remark name, the phone and the registration time.
 */
package com.brivitra.benefit.adapter.customer;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.benefit.R;
import com.brivitra.benefit.bean.customer.RespReg;
import com.lansaza.common.base.utils.ZkldDateUtil;
import com.lansaza.common.base.utils.ZkldNameUtil;

import java.util.ArrayList;

/**
 *  注册体验会员
 */
public class RegConsumerListAdapter extends BaseQuickAdapter {
    public RegConsumerListAdapter(ArrayList<RespReg.DataBean.ItemsBean> items) {
        super(R.layout.item_regconsumer, items);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRegConsumerItem(helper, (RespReg.DataBean.ItemsBean) item);
    }

    protected void bindRegConsumerItem(BaseViewHolder holder, RespReg.DataBean.ItemsBean item) {
        ImageView imageView = holder.getView(R.id.iv_avatar);
        RequestOptions options=new RequestOptions()
                .error(R.drawable.icon_avatar)
                .circleCrop();
        Glide.with(mContext)
                .load("http://avatars.example/"+ item.getHeadPicture())
                .apply(options)
                .into(imageView);

        holder.setText(R.id.tv_name,ZkldNameUtil.getDisplayName(item.getNickName(), item.getName(), item.getRemarkName()));
        // Only null triggers 待完善; an empty phone string is set as it is.
        if (item.getPhone()!=null){
            holder.setText(R.id.tv_phone,item.getPhone());
        }else {
            holder.setText(R.id.tv_phone,"待完善");
        }
        // The register date is numeric: zero or below counts as unset and leaves the time blank,
        // while a positive value is formatted to the second.
        if (item.getRegisterDate()>0){
            holder.setText(R.id.tv_time, ZkldDateUtil.formatDate(item.getRegisterDate(),"yyyy-MM-dd HH:mm:ss"));
        }else {
            holder.setText(R.id.tv_time,"");
        }

    }
}
