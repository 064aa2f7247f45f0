package com.brivitra.benefit.adapter;

import android.view.View;

import com.brivitra.benefit.R;
import com.brivitra.benefit.bean.promotion.RespGeneralizeUser;
import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.lansaza.common.base.utils.ZkldDateUtil;

import java.util.ArrayList;

/**
 * The people I promoted: name, level and the day they were promoted. A status view (such as the
 * empty state) shows below the rows.
 */
public class PromotionResultAdapter extends BaseQuickAdapter<RespGeneralizeUser.DataBean.ItemsBean, BaseViewHolder> {

    public PromotionResultAdapter(ArrayList<RespGeneralizeUser.DataBean.ItemsBean> items) {
        super(R.layout.item_promotionresult, items);
    }

    public void addStatus(View status) {
        addFooterView(status);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespGeneralizeUser.DataBean.ItemsBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_level, item.getRoleName())
                .setText(R.id.tv_time, ZkldDateUtil.formatDate(item.getCreateTime(), "yyyy-MM-dd"));
    }
}
