package com.brivitra.benefit.presenter.customer;

import android.content.Context;

import com.brivitra.benefit.contract.customer.CustomerContract;
import com.brivitra.benefit.presenter.BenefitPresenter;

import io.reactivex.disposables.Disposable;

/**
 * My customers: a member's detail, a page of my fans (timeType is the time filter the server
 * takes as status), a fan's detail and a big customer's detail.
 */
public class CustomerPresenter extends BenefitPresenter {

    /**
     * The fans page asked for last: asking for another drops its answer, which would no longer
     * fit the list.
     */
    private Disposable fans;

    public CustomerPresenter(Context context, int presenterId) {
        super(context, presenterId);
    }

    public void _regDetail(long userId) {
        request(api.getMemberRetailInfo(userId),
                answer -> getView(mRequestId, CustomerContract.IRegDetailView.class)._regDetail(answer));
    }

    public void _fans(int timeType, int page, int pageSize) {
        if (fans != null) {
            fans.dispose();
        }
        fans = request(api.getDateFansRetailInfo(page, pageSize, timeType),
                answer -> getView(mRequestId, CustomerContract.IFansView.class)._fans(answer));
    }

    public void _fansDetail(long userId) {
        request(api.getOneFansRetailInfo(userId),
                answer -> getView(mRequestId, CustomerContract.IFansDetailView.class)._fansDetail(answer));
    }

    public void _maxCustomerDetail(long userId) {
        request(api.getOneBigCustomerUserInfo(userId),
                answer -> getView(mRequestId, CustomerContract.IMaxCustomerDeatilView.class)._maxCustomerDeatil(answer));
    }
}
