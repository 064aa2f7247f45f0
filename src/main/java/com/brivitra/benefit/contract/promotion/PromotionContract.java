/*
 * Declares the callbacks the promotion presenter calls once an answer arrives, one interface per
 * request, so a screen implements only the ones it shows.
 */
package com.brivitra.benefit.contract.promotion;

import com.brivitra.benefit.bean.promotion.RespGeneralize;
import com.brivitra.benefit.bean.promotion.RespGeneralizePeople;
import com.brivitra.benefit.bean.promotion.RespGeneralizeUser;
import com.brivitra.benefit.bean.promotion.RespRank;
import com.lansaza.mvp.view.BaseView;

/**
 * The promotion screens: my promotion money, the people I promoted and their list, the ranking.
 */
public interface PromotionContract {

    interface IGeneralizeView extends BaseView {
        void showGeneralize(RespGeneralize generalize);
    }

    /**
     * Implemented by the promoted-member list, which receives one page per call and must merge
     * pages itself.
     */
    interface IGeneralizeUserView extends BaseView {
        void showGeneralizeUser(RespGeneralizeUser generalizeUser);
    }

    interface IGeneralizePeopleView extends BaseView {
        void showGeneralizePeople(RespGeneralizePeople people);
    }

    interface IRankView extends BaseView {
        void showRank(RespRank rank);
    }
}
