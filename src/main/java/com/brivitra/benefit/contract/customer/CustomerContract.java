package com.brivitra.benefit.contract.customer;

import com.brivitra.benefit.bean.customer.RespFans;
import com.brivitra.benefit.bean.customer.RespFansDetail;
import com.brivitra.benefit.bean.customer.RespMaxCustomerDetail;
import com.brivitra.benefit.bean.customer.RespRegDetail;
import com.lansaza.mvp.view.BaseView;

/**
 * The screens of my customers: a member's detail, my fans, a fan's detail and a big customer's
 * detail.
 */
public interface CustomerContract {

    interface IRegDetailView extends BaseView {
        void _regDetail(RespRegDetail respRegDetail);
    }

    interface IFansView extends BaseView {
        void _fans(RespFans fans);
    }

    interface IFansDetailView extends BaseView {
        void _fansDetail(RespFansDetail fansDetail);
    }

    interface IMaxCustomerDeatilView extends BaseView {
        void _maxCustomerDeatil(RespMaxCustomerDetail respDetail);
    }
}
