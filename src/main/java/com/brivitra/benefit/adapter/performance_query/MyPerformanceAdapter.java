/*
 * Binds performance entries to item_myperformance rows, showing the rule name, an order count, the
 * performance quantity with a leading plus sign, and an icon that Glide loads from the item's icon
 * value.
 */
package com.brivitra.benefit.adapter.performance_query;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.benefit.R;
import com.brivitra.benefit.bean.performance_query.RespPerformanceList;

import java.util.ArrayList;

public class MyPerformanceAdapter extends BaseQuickAdapter<RespPerformanceList.DataBean, BaseViewHolder> {

    /**
     * The list is raw, so each element must be a RespPerformanceList.DataBean, or binding fails
     * with a cast error.
     */
    public MyPerformanceAdapter(ArrayList data) {
        super(R.layout.item_myperformance, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, RespPerformanceList.DataBean item) {
        convertPerformance(helper, item);
    }

    protected void convertPerformance(BaseViewHolder helper, RespPerformanceList.DataBean item) {
        helper.setText(R.id.tv_title,item.getRuleName());
        helper.setText(R.id.tv_sum,"订单数量：" + item.getCount());
        // The plus sign is always prepended; for example, a quantity of 12 shows as +12.
        helper.setText(R.id.tv_money,"+" + item.getPerQuantity());
        ImageView imageView =helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(item.getIconImg()).into(imageView);
    }
}
