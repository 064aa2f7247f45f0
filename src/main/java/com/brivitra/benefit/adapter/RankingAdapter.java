/*
 * Binds ranking entries to item_ranking rows: the place counted from one, the nickname, and the
 * promoted count followed by 人.
 */
package com.brivitra.benefit.adapter;

import com.brivitra.benefit.R;
import com.brivitra.benefit.bean.promotion.RespRank;
import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;

import java.util.ArrayList;

/**
 * The promotion ranking: place, member and how many people they promoted.
 */
public class RankingAdapter extends BaseQuickAdapter<RespRank.DataBean, BaseViewHolder> {

    public RankingAdapter() {
        super(R.layout.item_ranking, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, RespRank.DataBean item) {
        // The place comes from the item's first index in mData, so the list order is the ranking;
        // for example, the third entry has index 2 and shows 3.
        helper.setText(R.id.tv_ranking, String.valueOf(mData.indexOf(item) + 1))
                .setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_count, item.getCount() + "人");
    }
}
