/*
 * Binds performance order records to item_performanceorder rows. Each row shows a display name, a
 * freeze status, a circular avatar, the contribution as a percentage, a signed achievement, the
 * document number and type, and the creation date. convert passes each row to
 * convertPerformanceOrder, which reads every field from the PerDataBean item.
 */
package com.brivitra.benefit.adapter.performance_query;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.benefit.R;
import com.brivitra.benefit.bean.performance_query.RespPerformanceOrder;
import com.lansaza.common.base.utils.ZkldDateUtil;
import com.lansaza.common.base.utils.ZkldNameUtil;
import com.lansaza.common.base.utils.ZkldPercentUtil;

import java.text.NumberFormat;
import java.util.ArrayList;

public class PerformanceOrderAdapter extends BaseQuickAdapter<RespPerformanceOrder.DataBean.PerDataBean, BaseViewHolder> {

    /**
     * The list is raw, so each element must be a RespPerformanceOrder.DataBean.PerDataBean, or
     * binding fails with a cast error.
     */
    public PerformanceOrderAdapter(ArrayList data) {
        super(R.layout.item_performanceorder, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, RespPerformanceOrder.DataBean.PerDataBean item) {
        convertPerformanceOrder(helper, item);
    }

    protected void convertPerformanceOrder(BaseViewHolder helper, RespPerformanceOrder.DataBean.PerDataBean item) {
        helper.setText(R.id.tv_name, ZkldNameUtil.getDisplayName(item.getNickName(), item.getName(), item.getRemarkName()));
        NumberFormat.getPercentInstance().setMinimumFractionDigits(0);
        // When isSum is false, the row shows the remaining freeze days, which
        // ZkldDateUtil.daysBetween computes from the sum date to the current time; when it is
        // true, the row shows the sum-type text instead.
        if (!item.isSum()){
            helper.setText(R.id.tv_status, "冻结剩余：" + ZkldDateUtil.daysBetween(item.getSumDate(), System.currentTimeMillis()) + "天");
        }else{
            helper.setText(R.id.tv_status,item.getSumType());
        }
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        RequestOptions requestOptions =
                new RequestOptions().error(R.drawable.icon_avatar)
                        .circleCrop();
        // The avatar URL is a fixed host prefix plus the item's avatar value; a failed load shows
        // icon_avatar.
        Glide.with(mContext).load("http://avatar-images.example/" + item.getAvatar()).apply(requestOptions).into(ivAvatar);
        // ZkldPercentUtil.toPercent turns the contribution value into the percentage text that is
        // shown.
        helper.setText(R.id.tv_contribute, ZkldPercentUtil.toPercent(item.getContribution()));

        // adjustmentType 0 gets a minus sign, and every other value gets a plus; for example, an
        // achievement of 30 shows as -30 for type 0 and as +30 for type 1.
        if (item.getAdjustmentType()==0){
            helper.setText(R.id.tv_monery, "-" + item.getAchievement());
        }else{
            helper.setText(R.id.tv_monery, "+" + item.getAchievement());
        }

        helper.setText(R.id.tv_performanceNumber, "单据号：" + item.getPerformanceNumber());
        helper.setText(R.id.tv_ordertype, "单据类型：" + item.getOrderTypeName());
        helper.setText(R.id.tv_time, ZkldDateUtil.format(item.getCreateDate(),"yyyy-MM-dd"));
    }
}
