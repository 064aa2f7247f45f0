/*
 * Lists entries in a recycler view under a header that sums up three money totals. On init the
 * activity registers a presenter under the sum action key and asks it for the sum, then builds the
 * adapter with the header. When the sum callback arrives it fills the header's three text views,
 * so the header must already be inflated by then. Tapping the header row opens an in-app web page.
 */
package com.brivitra.tongbao.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivitra.tongbao.R;
import com.brivitra.tongbao.adapter.MigangAdapter;
import com.brivitra.tongbao.base.BaseRVActivity;
import com.brivitra.tongbao.bean.migang.RespMiGang;
import com.brivitra.tongbao.bean.migang.RespMiGangSum;
import com.brivitra.tongbao.contract.MiGangContract;
import com.brivitra.tongbao.presenter.MiGangPresenter;
import com.lansaza.common.base.utils.ZkldMoneyUtil;
import com.lansaza.router.provider.AppIntent;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/cltb/migang")
public class MigangActivity extends BaseRVActivity implements MiGangContract.IMiGangView, MiGangContract.IMiGangSumView {
    /**
     * Holds entries from the list callback, which replaces the whole contents on each call.
     */
    List<RespMiGang.DataBean.ListBean> migangList = new ArrayList<>();
    private MigangAdapter migangAdapter;
    private TextView tv_original;
    private TextView tv_total;
    private TextView tv_rebate;

    @Override
    public String setTitle() {
        return "神奇米缸";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The presenter is registered and bound to this view under one action key before the next
        // line looks it up by that same key.
        addPresenter(MiGangContract.TongBaoAction.MIGANGSUM, new MiGangPresenter(this, MiGangContract.TongBaoAction.MIGANGSUM))
                .addView(MiGangContract.TongBaoAction.MIGANGSUM, this);
        getPresenter(MiGangContract.TongBaoAction.MIGANGSUM, MiGangPresenter.class)._migangSum();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        migangAdapter = new MigangAdapter();
        migangAdapter.addHeaderView(getHeaderView());
        recyclerView.setAdapter(migangAdapter);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_common;
    }

    public View getHeaderView() {
        // Inflating against the recycler's parent with attachToRoot false gives the header correct
        // layout params without adding it there; the adapter attaches it as a header.
        View view = getLayoutInflater().inflate(R.layout.header_migang, (ViewGroup) recyclerView.getParent(), false);
        LinearLayout ll_header = view.findViewById(R.id.ll_header);
        ll_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a new bundle that carries the page address under the "weburl"
                // key.
                Bundle bundle = new Bundle();
                bundle.putString("weburl", "https://h5.example/#/mymigang?platform=android");
                AppIntent.launchAppWebview(bundle);
            }
        });
        tv_original = view.findViewById(R.id.tv_original);
        tv_total = view.findViewById(R.id.tv_total);
        tv_rebate = view.findViewById(R.id.tv_rebate);
        return view;
    }

    @Override
    public void _migangs(RespMiGang migangs) {
        migangList.clear();
        migangList.addAll(migangs.getData().getList());
        migangAdapter.notifyDataSetChanged();
    }

    @Override
    public void _migangSum(RespMiGangSum migangs) {
        // Each amount goes through the money formatter before it is shown.
        tv_original.setText(ZkldMoneyUtil.getMoney(migangs.getData().getPrimevalCapital()));
        tv_total.setText(ZkldMoneyUtil.getMoney(migangs.getData().getCumulativeRepayPrincipal()));
        tv_rebate.setText(ZkldMoneyUtil.getMoney(migangs.getData().getCumulativeRebate()));
    }
}
