/*
 * Shows a promotion feed in which each row reads as "nickname, at this time, was upgraded to this
 * level", built from three views.
 */
package com.brivitra.benefit.adapter.valet_server;

import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.benefit.R;
import com.brivitra.benefit.bean.promotion.RespGeneralizeList;
import com.lansaza.common.base.utils.ZkldDateUtil;

import java.util.List;

public class ItemPromotionDynAdapter extends BaseQuickAdapter<RespGeneralizeList.DataBean.ItemsBean,BaseViewHolder> {

    /**
     * This constructor takes a raw List, so element types are not checked at compile time. Each
     * element must be an ItemsBean, or convert fails on the cast.
     */
    public ItemPromotionDynAdapter(List data) {
        super(R.layout.item_itempromotiondyn,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespGeneralizeList.DataBean.ItemsBean item) {
        bindPromotionDyn(helper,item);
    }

    protected void bindPromotionDyn(BaseViewHolder helper,RespGeneralizeList.DataBean.ItemsBean item){
        helper.setText(R.id.tv_dyn_name,item.getNickName());
        // The creation time is formatted to the minute and wrapped in fixed text before and after.
        // The level name shown in the next view completes the sentence.
        helper.setText(R.id.tv_dyn_time,"于"+ZkldDateUtil.formatDate(item.getCreateTime(),"yyyy-MM-dd HH:mm")+"升级成为");
        helper.setText(R.id.tv_dyn_level,item.getMemberName());
    }
}
