package com.brivitra.benefit.contract.share_profit;

import com.brivitra.benefit.bean.share_profit.RespProfits;
import com.lansaza.mvp.view.BaseView;

/**
 * The shared profit screen.
 */
public interface ProfitContract {

    interface IProfitsView extends BaseView {
        void _profits(RespProfits profits);
    }
}
