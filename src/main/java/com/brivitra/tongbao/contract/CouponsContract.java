/*
 * Declares the CouPan view callback and the action key 2040 that registers the coupon presenter.
 */
package com.brivitra.tongbao.contract;

import com.brivitra.tongbao.bean.CouPan;
import com.lansaza.mvp.view.BaseView;

public interface CouponsContract {
    interface ICouponsView extends BaseView {
        void _coupons(CouPan couPans);
    }


    interface ICouponAction{
        int COUPON = 2040;
    }

}
