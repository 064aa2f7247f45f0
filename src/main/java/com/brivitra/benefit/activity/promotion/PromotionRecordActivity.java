/*
 * Paging here is driven by scrolling rather than by a refresh layout: the loading flag and
 * totalPage gate each next request, and every answer is added onto the adapter's existing data.
 * Presenter key 1061 is used both to register the presenter and to look it up again.
 */
package com.brivitra.benefit.activity.promotion;

import android.os.Bundle;
import android.view.View;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivitra.benefit.R;
import com.brivitra.benefit.adapter.PromotionRecordAdapter;
import com.brivitra.benefit.base.BaseRVActivity;
import com.brivitra.benefit.bean.promotion.RespGeneralizeUser;
import com.brivitra.benefit.contract.promotion.PromotionContract;
import com.brivitra.benefit.presenter.promotion.PromotionPresenter;

/**
 * Opened through ARouter at "/benefit/promotionrecord". It shows PromotionRecordAdapter in a
 * vertical list: everyone I promoted (the shared promotion record, any type and level), a page at a
 * time; reaching the end of the list asks for the next page.
 */
@Route(path = "/benefit/promotionrecord")
public class PromotionRecordActivity extends BaseRVActivity implements PromotionContract.IGeneralizeUserView {
    private PromotionRecordAdapter recordAdapter;
    private int page = 1;
    private int totalPage;
    /**
     * Starts as true, so no scroll can request a page before the first answer has arrived.
     */
    private boolean loading = true;

    @Override
    public void onErrorChildClick(View v) {

    }

    @Override
    public void onEmptyChildClick(View v) {

    }

    @Override
    public void onCustomerChildClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter=new PromotionRecordAdapter();
        recyclerView.setAdapter(recordAdapter);

        addPresenter(1061, new PromotionPresenter(this, 1061)).attachView(1061, this);
        // Asks with type 0 and a null number, unlike the level screen, which always passes both
        // from its extras.
        getPresenter(1061, PromotionPresenter.class).requestGeneralizeUser(0, page, 10, null);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // canScrollVertically(1) returning false means the list is at its bottom. For
                // example, with totalPage 3, pages 2 and 3 are requested, one after each answer,
                // and then page < totalPage stops further calls.
                if (!loading && page < totalPage && !view.canScrollVertically(1)) {
                    loading = true;
                    page++;
                    getPresenter(1061, PromotionPresenter.class).requestGeneralizeUser(0, page, 10, null);
                }
            }
        });
    }

    @Override
    public void showGeneralizeUser(RespGeneralizeUser record) {
        // Cleared before the null check, so that a failed or empty answer does not block later
        // scroll-triggered requests.
        loading = false;
        if (record.getData() == null) {
            return;
        }
        // Updated from every answer, so the paging limit follows the latest value the server
        // reports.
        totalPage = record.getData().getTotalPage();
        if (record.getData().getItems() != null) {
            // Items are added directly to the adapter's own list, so pages build up across calls.
            recordAdapter.getData().addAll(record.getData().getItems());
        }
        recordAdapter.removeAllFooterView();
        // The empty-state view appears only when nothing has been collected over all pages so far.
        if (recordAdapter.getData().isEmpty()) {
            recordAdapter.addStatus(getLayoutInflater().inflate(R.layout.layout_status_layout_manager_empty, recyclerView, false));
        }
    }

    @Override
    public String getTitleText() {
        return "推广记录";
    }
}
