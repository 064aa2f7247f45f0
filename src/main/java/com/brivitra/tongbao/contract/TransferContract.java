/*
 * Declares three view callbacks, for account, transfer and home-account responses, and their
 * action keys; CLTBHomeFragment uses HOMEACCOUNT, 2010, to register TransferPresenter and receive
 * _homeaccount.
 */
package com.brivitra.tongbao.contract;

import com.brivitra.tongbao.bean.migang.RespHomeAaccounts;
import com.brivitra.tongbao.bean.transfer.RespAccount;
import com.brivitra.tongbao.bean.transfer.RespTransfer;
import com.lansaza.mvp.view.BaseView;

public interface TransferContract {
    /**
     * The keys 2001, 2002 and 2010 differ from the keys in the other contracts.
     */
    interface TongBaoAction {

        int TRANSFER = 2001;
        int ACCOUNT = 2002;

        int HOMEACCOUNT = 2010;
    }


    interface IAccountView extends BaseView{
        void _account(RespAccount respAccount);
    }

    interface ITransferView extends BaseView{
        void _transfer(RespTransfer respTransfer);
    }

   interface IHomeAccountView  extends BaseView{
        void _homeaccount(RespHomeAaccounts respHomeAaccounts);
    }


}
