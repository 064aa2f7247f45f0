/*
 * Action ids in the 12000 range and the view callbacks for the password-reset flow. ResetPresenter
 * routes each successful response to one callback: send-code to showSendCodeResult, code
 * verification to showCodeResult, and the reset itself to showResetResult.
 */
package com.peltalin.app.contract;

import com.peltalin.app.base.BaseView;
import com.peltalin.app.bean.RespCode;
import com.peltalin.app.model.BaseResponse;

/**
 * Desc:  重置密码
 */

public interface ResetContract {


    interface MainAction {
        //发送验证码
        int ACTION_SEND_CODE = 12000;
        //验证重置验证码
        int ACTION_VERIFY_CODE = 12001;
        //提交重置密码
        int ACTION_RESET_PASSWORD = 12002;
        //提交重置密码
        int ACTION_RESET_RESULT = 12003;
    }

    interface IRestView extends BaseView {

        /**
         * The only callback here typed with RespCode rather than BaseResponse.
         */
        void showCodeResult(RespCode response);

        void showSendCodeResult(BaseResponse response);

        void showResetResult(BaseResponse response);

    }
}
