/*
 * Declares the callbacks the profit presenter uses: the profits view gets each page of shared
 * profit, the statements view a sum's orders, the reward view one reward's details.
 */
package com.brivitra.benefit.contract.share_profit;

import com.brivitra.benefit.bean.share_profit.RespProfits;
import com.brivitra.benefit.bean.share_profit.RespReward;
import com.brivitra.benefit.bean.share_profit.RespStatements;
import com.lansaza.mvp.view.BaseView;

/**
 * The shared profit screen, a sum's statements and a reward's details.
 */
public interface ProfitContract {

    interface IProfitsView extends BaseView {
        void _profits(RespProfits profits);
    }

    interface IStatementsView extends BaseView {
        void _statements(RespStatements statements);
    }

    interface IRewardView extends BaseView {
        void _reward(RespReward reward);
    }
}
