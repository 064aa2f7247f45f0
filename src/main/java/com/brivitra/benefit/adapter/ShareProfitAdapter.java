package com.brivitra.benefit.adapter;

import android.view.View;
import android.widget.TextView;

import com.brivitra.benefit.R;
import com.brivitra.benefit.bean.share_profit.RespProfits;
import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.lansaza.common.base.utils.ZkldDateUtil;
import com.lansaza.common.base.utils.ZkldMoneyUtil;

import java.util.ArrayList;

/**
 * The shared profit records in item_shareprofit: what it is, its number, time and amount.
 */
public class ShareProfitAdapter extends BaseQuickAdapter<RespProfits.DataBean.BenefitInfoVosBean.ItemsBean, BaseViewHolder> {

    public ShareProfitAdapter(ArrayList<RespProfits.DataBean.BenefitInfoVosBean.ItemsBean> data) {
        super(R.layout.item_shareprofit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespProfits.DataBean.BenefitInfoVosBean.ItemsBean item) {
        show(helper.itemView, item);
    }

    /** Fills a view laid out as item_shareprofit with a record; the record's screens show it so too. */
    public static void show(View row, RespProfits.DataBean.BenefitInfoVosBean.ItemsBean item) {
        ((TextView) row.findViewById(R.id.tv_title)).setText(item.getTypeName());
        ((TextView) row.findViewById(R.id.tv_order)).setText("单号：" + item.getNumber());
        ((TextView) row.findViewById(R.id.tv_time)).setText(ZkldDateUtil.formatDate(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
        ((TextView) row.findViewById(R.id.tv_money)).setText(ZkldMoneyUtil.formatMoney(item.getMoney()));
    }
}
