/*
 * Shows the statement for one profit record. The record from the extra shareProfitItem becomes the
 * list header, filled by ShareProfitAdapter.show, and presenter key 1004 fetches the goods of its
 * orders for the rows below. goods is the adapter's list and _statements refreshes it in place.
 * The extra must be present, because its number drives the request.
 */
package com.brivitra.benefit.activity.share_profit;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivitra.benefit.R;
import com.brivitra.benefit.adapter.ShareProfitAdapter;
import com.brivitra.benefit.adapter.share_profit.StatementsAdapter;
import com.brivitra.benefit.base.BaseRVActivity;
import com.brivitra.benefit.bean.share_profit.RespProfits;
import com.brivitra.benefit.bean.share_profit.RespStatements;
import com.brivitra.benefit.contract.share_profit.ProfitContract;
import com.brivitra.benefit.presenter.share_profit.ProfitPresenter;

import java.util.ArrayList;

/**
 * 对账单: a profit sum (the extra "shareProfitItem") over the goods of its orders from the server.
 */
@Route(path = "/benefit/statements")
public class StatementsActivity extends BaseRVActivity implements ProfitContract.IStatementsView {

    /**
     * Typed Object so that any element type from statements.getData can be added;
     * StatementsAdapter holds this same list.
     */
    private final ArrayList<Object> goods = new ArrayList<>();
    private StatementsAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        RespProfits.DataBean.BenefitInfoVosBean.ItemsBean item =
                (RespProfits.DataBean.BenefitInfoVosBean.ItemsBean) getIntent().getSerializableExtra("shareProfitItem");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StatementsAdapter(goods);
        // Inflated from item_shareprofit so that show finds its ids; attachToRoot false keeps it
        // out of the parent until the adapter adds it as the header.
        View header = getLayoutInflater().inflate(R.layout.item_shareprofit, (ViewGroup) recyclerView.getParent(), false);
        ShareProfitAdapter.show(header, item);
        // The header is not part of goods, so clearing goods in _statements leaves the header in
        // place.
        adapter.addHeaderView(header);
        recyclerView.setAdapter(adapter);
        addPresenter(1004, new ProfitPresenter(context, 1004))
                .addView(1004, this);
        // The request goes out after setAdapter, so the answer always lands in an attached
        // adapter.
        getPresenter(1004, ProfitPresenter.class)._statements(item.getNumber());
    }

    @Override
    public String getToolbarTitle() {
        return "对账单";
    }

    @Override
    public void _statements(RespStatements statements) {
        // Clearing and then adding replaces the earlier rows on each response; addAll needs a
        // non-null getData.
        goods.clear();
        goods.addAll(statements.getData());
        adapter.notifyDataSetChanged();
    }
}
