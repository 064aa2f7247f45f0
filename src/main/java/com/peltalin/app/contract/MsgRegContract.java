/*
 * Pairs the action ids for SMS registration, in the 14000 range, with the single view callback
 * that MsgRegPresenter calls once the register request succeeds.
 */
package com.peltalin.app.contract;

import com.peltalin.app.base.BaseView;
import com.peltalin.app.model.BaseResponse;

public interface MsgRegContract {

    interface IMsgRegAction {
        //发送验证码
        int ACTION_REQUEST_CODE = 14000;
        //提交注册
        int ACTION_SUBMIT_REGISTER = 14001;
    }

    interface IMsgRegView extends BaseView {
        //提交注册结果
        void showRegisterResult(BaseResponse response);
    }

}
