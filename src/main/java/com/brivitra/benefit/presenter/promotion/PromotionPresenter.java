/*
 * Each method sends one call of the app's Api through BenefitPresenter.request and, on the main
 * thread, hands the answer to the view registered for this presenter, cast to the matching
 * PromotionContract interface. No request is kept or cancelled here, so answers reach the view in
 * the order they arrive.
 */
package com.brivitra.benefit.presenter.promotion;

import android.content.Context;

import com.brivitra.benefit.contract.promotion.PromotionContract;
import com.brivitra.benefit.presenter.BenefitPresenter;

/**
 * My promotion money, the people I promoted, a page of them for a level (number), the ranking.
 */
public class PromotionPresenter extends BenefitPresenter {

    public PromotionPresenter(Context context, int presenterId) {
        super(context, presenterId);
    }

    public void requestGeneralize() {
        request(api.getGeneralizeMoney(),
                answer -> getView(mRequestId, PromotionContract.IGeneralizeView.class).showGeneralize(answer));
    }

    public void requestGeneralizePeople() {
        request(api.getGeneralizePeopleSum(),
                answer -> getView(mRequestId, PromotionContract.IGeneralizePeopleView.class).showGeneralizePeople(answer));
    }

    /**
     * number narrows the list to one level; the buyer tab passes null.
     */
    public void requestGeneralizeUser(int type, int page, int pageSize, String number) {
        request(api.getGeneralizeUser(type, page, pageSize, number),
                answer -> getView(mRequestId, PromotionContract.IGeneralizeUserView.class).showGeneralizeUser(answer));
    }

    public void requestRank() {
        request(api.getRank(), answer -> getView(mRequestId, PromotionContract.IRankView.class).showRank(answer));
    }
}
