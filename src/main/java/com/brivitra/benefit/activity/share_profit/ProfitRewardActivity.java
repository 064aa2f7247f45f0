/*
 * Shows one profit reward. The record passed as the serializable extra shareProfitItem fills
 * ll_item through ShareProfitAdapter.show. Presenter key 1005 then requests the reward by the
 * record's number, and _reward writes the order number and remark. The extra must be present,
 * because its number is read without a check.
 */
package com.brivitra.benefit.activity.share_profit;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivitra.benefit.R;
import com.brivitra.benefit.adapter.ShareProfitAdapter;
import com.brivitra.benefit.base.BaseTBActivity;
import com.brivitra.benefit.bean.share_profit.RespProfits;
import com.brivitra.benefit.bean.share_profit.RespReward;
import com.brivitra.benefit.contract.share_profit.ProfitContract;
import com.brivitra.benefit.presenter.share_profit.ProfitPresenter;

import butterknife.BindView;

/**
 * 奖励详情: a profit reward (the extra "shareProfitItem") with its details from the server.
 */
@Route(path = "/benefit/profitadjustment")
public class ProfitRewardActivity extends BaseTBActivity implements ProfitContract.IRewardView {

    /**
     * ButterKnife binds these from activity_profitreward, the layout named by getContentLayoutId.
     */
    @BindView(R.id.tv_reward_order)
    TextView tv_reward_order;
    @BindView(R.id.tv_reward_remark)
    TextView tv_reward_remark;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_profitreward;
    }

    @Override
    public String getTitleText() {
        return "奖励详情";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        RespProfits.DataBean.BenefitInfoVosBean.ItemsBean item =
                (RespProfits.DataBean.BenefitInfoVosBean.ItemsBean) getIntent().getSerializableExtra("shareProfitItem");
        // ll_item must contain the item_shareprofit ids tv_title, tv_order, tv_time and tv_money,
        // because show looks them up and casts each one to TextView.
        ShareProfitAdapter.show(findViewById(R.id.ll_item), item);
        addPresenter(1005, new ProfitPresenter(context, 1005))
                .addView(1005, this);
        // The reward is fetched by the record's number.
        getPresenter(1005, ProfitPresenter.class)._reward(item.getNumber());
    }

    @Override
    public void _reward(RespReward reward) {
        // getData is read with no null check, so the response must carry data.
        tv_reward_order.setText("订单编号：" + reward.getData().getOrderNumber());
        tv_reward_remark.setText("说明：" + reward.getData().getRemark());
    }
}
