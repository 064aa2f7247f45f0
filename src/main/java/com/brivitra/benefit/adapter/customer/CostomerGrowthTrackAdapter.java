/*
 * Binds a customer's level-change history, made of RespLevelChange.DataBean items, into a list
 * that can use three row layouts. convert casts each item and passes it to bindTrackItem, which
 * reads getType to choose a branch. It fills a time view and a level view only when getUpDelete is
 * non-empty, and blanks both views otherwise.
 */
package com.brivitra.benefit.adapter.customer;

import android.text.TextUtils;

import com.design.library.BaseMultiItemQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.benefit.R;
import com.brivitra.benefit.bean.qualified.RespLevelChange;
import com.lansaza.common.base.utils.ZkldDateUtil;

import java.util.ArrayList;

/**
 *  成长轨迹
 */
public class CostomerGrowthTrackAdapter extends BaseMultiItemQuickAdapter {
    public CostomerGrowthTrackAdapter(ArrayList<RespLevelChange.DataBean> items) {
        super(items);
        // Item types 1, 2 and 3 each map to their own layout, so the view type of an item decides
        // which of these layouts is inflated for its row.
        addItemType(1, R.layout.item_costomergrowthtrack_style_1);
        addItemType(2, R.layout.item_costomergrowthtrack_style_2);
        addItemType(3, R.layout.item_costomergrowthtrack_style_3);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindTrackItem(helper, (RespLevelChange.DataBean) item);
    }

    protected void bindTrackItem(BaseViewHolder holder, RespLevelChange.DataBean item) {
        // Type 1 writes the role name into tv_time and the date into tv_level, and type 2 below
        // does the reverse, so the two layouts show the same fields in opposite views.
        if (item.getType()==1){
            if (!TextUtils.isEmpty(item.getUpDelete())){
                holder.setText(R.id.tv_time,item.getRoleName());
                holder.setText(R.id.tv_level,ZkldDateUtil.formatDate(item.getCreateDate(),"yyyy-MM-dd"));
            }else {
                // Rows are recycled, so blanking both views stops text from a previous item
                // staying visible when getUpDelete is empty or null.
                holder.setText(R.id.tv_time,"");
                holder.setText(R.id.tv_level,"");
            }

        }else if (item.getType()==2){
            if (!TextUtils.isEmpty(item.getUpDelete())){
                holder.setText(R.id.tv_time,ZkldDateUtil.formatDate(item.getCreateDate(),"yyyy-MM-dd"));
                holder.setText(R.id.tv_level,item.getRoleName());
            }else {
                holder.setText(R.id.tv_time,"");
                holder.setText(R.id.tv_level,"");
            }

        }
    }
}
