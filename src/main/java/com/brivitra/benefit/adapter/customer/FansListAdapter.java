/*
 * Binds fan list rows from RespFans items into item_fans. Each row shows a round Glide avatar, the
 * name, a "来自：" source line, the registration date and the phone.
 */
package com.brivitra.benefit.adapter.customer;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.benefit.R;
import com.brivitra.benefit.bean.customer.RespFans;

import java.util.ArrayList;

/**
 *  粉丝列表
 */
public class FansListAdapter extends BaseQuickAdapter {
    public FansListAdapter(ArrayList<RespFans.DataBean.ItemsBean> items) {
        super(R.layout.item_fans, items);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindFanItem(helper, (RespFans.DataBean.ItemsBean) item);
    }

    protected void bindFanItem(BaseViewHolder holder, RespFans.DataBean.ItemsBean item) {
        ImageView imageView = holder.getView(R.id.iv_avatar);
        // Only circleCrop() is applied here. There is no icon_avatar drawable, unlike the other customer
        // lists.
        RequestOptions options=new RequestOptions()
                .circleCrop();
        Glide.with(mContext)
                .load("http://avatars.example/"+ item.getHeadPicture())
                .apply(options)
                .into(imageView);

        holder.setText(R.id.tv_name,item.getName());

        // When the source is empty or null, the label keeps nothing after the colon instead of
        // showing "null".
        if (!TextUtils.isEmpty(item.getFrom())){
            holder.setText(R.id.tv_from,"来自："+ item.getFrom());
        }else {
            holder.setText(R.id.tv_from,"来自：");
        }

        // Concatenating with "" turns the register date into its plain string form, because
        // setText needs a CharSequence; the date is not formatted here, unlike in
        // RegConsumerListAdapter.
        holder.setText(R.id.tv_time,""+item.getRegisterDate());
        // The phone is set as it is, with no 待完善 fallback as in the other customer lists.
        holder.setText(R.id.tv_phone,item.getPhone());
    }

}
