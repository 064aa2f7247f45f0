package com.brivitra.benefit.presenter.share_profit;

import android.content.Context;

import com.brivitra.benefit.contract.share_profit.ProfitContract;
import com.brivitra.benefit.presenter.BenefitPresenter;

import io.reactivex.disposables.Disposable;

/**
 * A page of my shared profit: status is the state (2 not drawn, 1 drawn), sumTime the sum shown,
 * and the time filter or the time range; the orders of a sum; the details of a reward.
 */
public class ProfitPresenter extends BenefitPresenter {

    /**
     * The profit page asked for last: asking for another drops its answer, which would no longer
     * fit the list.
     */
    private Disposable profit;

    public ProfitPresenter(Context context, int presenterId) {
        super(context, presenterId);
    }

    public void _profit(int status, int sumTime, String timeType, String startTime, String endTime, int page, int pageSize) {
        if (profit != null) {
            profit.dispose();
        }
        profit = request(api.getShareInfoParam(page, pageSize, status, sumTime, timeType, startTime, endTime),
                answer -> getView(mRequestId, ProfitContract.IProfitsView.class)._profits(answer));
    }

    public void _statements(String sumOdd) {
        request(api.getSumOddInfo(sumOdd),
                answer -> getView(mRequestId, ProfitContract.IStatementsView.class)._statements(answer));
    }

    public void _reward(String shareBenefitNumbers) {
        request(api.getShareDetail(shareBenefitNumbers),
                answer -> getView(mRequestId, ProfitContract.IRewardView.class)._reward(answer));
    }
}
