/*
 * Shows the promotion ranking. Presenter key 1065 is bound to this view with attachView and
 * requests the ranking in initView. showRank then appends the returned members to the adapter's
 * own list. The class has no route annotation.
 */
package com.brivitra.benefit.activity.promotion;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.brivitra.benefit.adapter.RankingAdapter;
import com.brivitra.benefit.base.BaseRVActivity;
import com.brivitra.benefit.bean.promotion.RespRank;
import com.brivitra.benefit.contract.promotion.PromotionContract;
import com.brivitra.benefit.presenter.promotion.PromotionPresenter;

/**
 * 排行榜, opened from the promotion menu by its Intent: the members by how many people each
 * promoted, most first.
 */
public class RankingActivity extends BaseRVActivity implements PromotionContract.IRankView {

    private RankingAdapter rankingAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rankingAdapter = new RankingAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(rankingAdapter);
        // The presenter is added after the adapter is set, so showRank always finds rankingAdapter
        // assigned.
        addPresenter(1065, new PromotionPresenter(this, 1065)).attachView(1065, this);
        getPresenter(1065, PromotionPresenter.class).requestRank();
    }

    @Override
    public String getTitleText() {
        return "排行榜";
    }

    @Override
    public void showRank(RespRank rank) {
        // A null data list leaves the rows unchanged.
        if (rank.getData() != null) {
            // Appends to the adapter's existing rows, and nothing clears them first.
            rankingAdapter.getData().addAll(rank.getData());
            rankingAdapter.notifyDataSetChanged();
        }
    }
}
