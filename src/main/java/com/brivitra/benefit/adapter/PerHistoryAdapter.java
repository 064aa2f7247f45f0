/*
 * Shows one item_perhistory row per PerHistoryBean.DataBean: its type text, its performance as
 * formatted money, and its date formatted as yyyy-MM-dd HH:mm:ss.
 */
package com.brivitra.benefit.adapter;

import android.support.annotation.Nullable;

import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.benefit.R;
import com.brivitra.benefit.bean.PerHistoryBean;
import com.lansaza.common.base.utils.ZkldDateUtil;
import com.lansaza.common.base.utils.ZkldMoneyUtil;

import java.util.List;

public class PerHistoryAdapter extends BaseQuickAdapter {

    /**
     * The annotation allows a null list; every item must be a PerHistoryBean.DataBean, since
     * convert casts it.
     */
    public PerHistoryAdapter(@Nullable List data) {
        super(R.layout.item_perhistory, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPerHistory(helper, (PerHistoryBean.DataBean) item);
    }

    protected void bindPerHistory(BaseViewHolder helper, PerHistoryBean.DataBean bean) {
        helper.setText(R.id.tv_order_type, bean.getType());
        // The formatted amount always gets a leading "-".
        helper.setText(R.id.tv_per, "-" + ZkldMoneyUtil.formatMoney(bean.getPerformance()));
        helper.setText(R.id.tv_order_time, ZkldDateUtil.formatDate(bean.getDate(), "yyyy-MM-dd HH:mm:ss"));
    }
}
