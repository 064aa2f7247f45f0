/*
 * Lists the users promoted under one "number" and "type", both taken from the launching Intent, a
 * page of ten at a time. Presenter key 1063 serves the first request, pull-to-refresh and
 * load-more; every answer comes back through showGeneralizeUser. The field page is shared by all
 * of these, and the answer uses it to decide whether to replace the list or append to it. The last
 * answer is kept so that load-more can compare page with totalPage.
 */
package com.brivitra.benefit.activity.promotion;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.design.library.BaseQuickAdapter;
import com.design.library.listener.OnItemClickListener;
import com.brivitra.benefit.R;
import com.brivitra.benefit.adapter.PromotionResultAdapter;
import com.brivitra.benefit.base.BaseTBActivity;
import com.brivitra.benefit.bean.promotion.RespGeneralizeUser;
import com.brivitra.benefit.contract.promotion.PromotionContract;
import com.brivitra.benefit.presenter.promotion.PromotionPresenter;
import com.lansaza.router.provider.BenefitIntent;
import com.lansaza.view.refreshload.EasyRefreshLayout;

import java.util.ArrayList;

public class PromotionLevelActivity extends BaseTBActivity implements PromotionContract.IGeneralizeUserView {

    /**
     * The initial 2 is always overwritten by the "type" extra, which defaults to 0 when absent.
     */
    private int type = 2;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;
    private View contentView;
    private PromotionResultAdapter resultAdapter;
    /**
     * Shared between the request paths and showGeneralizeUser. A value of 1 means the answer
     * replaces the list, and anything higher means it is appended.
     */
    private int page = 1;
    private int pageSize = 10;
    private RespGeneralizeUser generalizeUser;
    private String number;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    ArrayList<RespGeneralizeUser.DataBean.ItemsBean> items = new ArrayList<>();

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_promotiongoods;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        resultAdapter = new PromotionResultAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(resultAdapter);

        // Inflated once and reused as the empty-state view each time a first page comes back
        // empty.
        contentView = getLayoutInflater().inflate(R.layout.layout_status_layout_manager_empty, (ViewGroup) recyclerView.getParent(), false);


        number = getIntent().getStringExtra("number");
        type = getIntent().getIntExtra("type", 0);
        // Registered before the extras check, so the presenter exists even when the screen closes
        // at once.
        addPresenter(1063, new PromotionPresenter(this, 1063)).attachView(1063, this);
        // A missing number, or a type of 0, closes the screen without asking anything.
        if (number == null||type==0) {
            onBackPressed();
            return;
        }

        getPresenter(1063, PromotionPresenter.class).requestGeneralizeUser(type, page, pageSize, number);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes straight into items, the list the adapter shows.
                RespGeneralizeUser.DataBean.ItemsBean itemsBean = items.get(position);
                // the role number decides which user page is opened
                if (itemsBean.getRoleNumber().startsWith("1")) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("userId", itemsBean.getUserId());
                    BenefitIntent.startUserDetail(bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putLong("userId", itemsBean.getUserId());
                    BenefitIntent.startMemberDetail(bundle);
                }
            }
        });

        easylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {

            @Override
            public void onLoadMore() {
                // Another page is requested only while totalPage exceeds page. For example, with
                // totalPage 3, page stops at 3 and loadNothing marks the end. Before any page has
                // come (or when the first failed) there is nothing to add to, and nothing is asked.
                if (generalizeUser == null) {
                    easylayout.closeLoadView();
                } else if (generalizeUser.getData() != null && generalizeUser.getData().getTotalPage() > page) {
                    page++;
                    getPresenter(1063, PromotionPresenter.class).requestGeneralizeUser(type, page, pageSize, number);
                } else {
                    easylayout.closeLoadView();
                    easylayout.loadNothing();
                }
            }

            @Override
            public void onRefreshing() {
                // Going back to page 1 makes showGeneralizeUser clear the list instead of
                // appending to it.
                page = 1;
                getPresenter(1063, PromotionPresenter.class).requestGeneralizeUser(type, page, pageSize, number);
            }
        });

    }

    @Override
    public void showGeneralizeUser(RespGeneralizeUser generalizeUser) {
        // Kept so that onLoadMore can read totalPage; a later answer with null data makes
        // onLoadMore stop paging.
        this.generalizeUser = generalizeUser;
        // Appending path. If data is null, only the load view is closed, and page stays at the
        // value already incremented.
        if (page > 1) {
            if (generalizeUser.getData() != null) {
                items.addAll(generalizeUser.getData().getItems());
                resultAdapter.notifyDataSetChanged();
                if (easylayout != null)
                    easylayout.closeLoadView();
            } else if (easylayout != null) {
                easylayout.closeLoadView();
            }
        } else {
            // First page: the old rows are dropped whether the answer has items or not.
            items.clear();

            // Null data, null items and an empty list all lead to the same empty-state view.
            if (generalizeUser.getData() == null || generalizeUser.getData().getItems() == null || generalizeUser.getData().getItems().size() == 0) {
                resultAdapter.removeAllFooterView();
                resultAdapter.addStatus(contentView);
            } else {
                items.addAll(generalizeUser.getData().getItems());
                resultAdapter.removeAllFooterView();
            }

            resultAdapter.notifyDataSetChanged();
            // easylayout is null-checked before use, just as the load-more path does above.
            if (easylayout != null)
                easylayout.refreshComplete();
        }
    }

    @Override
    public String getTitleText() {
        return "推广结果";
    }

}
