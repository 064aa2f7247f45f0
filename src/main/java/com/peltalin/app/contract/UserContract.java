/*
 * Action ids in the 11000 range, plus the five view interfaces that UserPresenter looks up by
 * presenterId when a login request answers. Each login path has its own view type, so a screen
 * implements only the callbacks for the requests it sends. ILoginView gets member logins, register
 * steps and code status; IMaxLoginView gets the company calls; the other three get third-party
 * login, guest login and token checks.
 */
package com.peltalin.app.contract;

import com.peltalin.app.base.BaseAction;
import com.peltalin.app.base.BaseView;
import com.peltalin.app.bean.RespLogin;
import com.peltalin.app.model.BaseResponse;

/**
 * Desc:  用户管理
 */

public interface UserContract extends BaseAction {

    /**
     * Ids follow declaration order except company login, which takes 11006 after code login's
     * 11005.
     */
    interface MainAction {
        //Token合法性检测
        int ACTION_VALID_TOKEN = 11000;
        //用户登录
        int ACTION_LOGIN = 11001;
        //企业登录
        int ACTION_MAX_LOGIN = 11006;
        //游客登录
        int ACTION_FANS_LOGIN = 11002;
        //第三方登录
        int ACTION_THREE_LOGIN = 11003;
        //退出登录
        int ACTION_LOGOUT = 11004;
        //验证码登录
        int ACTION_SMART_LOGIN = 11005;
    }

    interface ILoginView extends BaseView {

        void showLoginResult(RespLogin response);

        void showRegisterStepResult(BaseResponse response);

        /**
         * UserPresenter calls this for both the register-code and the login-code requests.
         */
        void showLoginStatus(BaseResponse response);

        void showLoginError(String errorMsg, int code);
    }

    interface IMaxLoginView extends BaseView {

        void showMaxLoginResult(RespLogin response);

        /**
         * Receives the answer to the company login-code request, not a login.
         */
        void showMaxLoginStatus(BaseResponse response);

        void showMaxLoginError(String errorMsg, int code);
    }

    interface IThreeLoginView extends BaseView {

        void showThreeLoginResult(RespLogin response);

        /**
         * UserPresenter.threeLogin calls this with code 0 for every failure.
         */
        void showThreeLoginError(String errorMsg, int code);
    }

    interface IFansLoginView extends BaseView {

        void showFansLoginResult(RespLogin response);

        void showFansLoginError(String errorMsg, int code);
    }

    interface IValidTokenView extends BaseView {

        /**
         * Fed by UserPresenter.validateToken on success; its failures go to showTokenError with
         * code 0.
         */
        void showTokenResult(BaseResponse response);

        void showTokenError(String errorMsg, int code);
    }
}
