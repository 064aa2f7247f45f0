/*
 * Presenter for every user login path: member password and code login, registration, code
 * requests, company login, third-party and guest login, and token checks. The constructor stores a
 * UserModel under presenterId. Each public method sends its body through that model and, on
 * success, looks up a view contract registered under presenterId and calls one callback. Several
 * view interfaces share this presenter, so the screen registered under the id must implement the
 * interface that each method casts to.
 */
package com.peltalin.app.presenter;

import android.content.Context;

import com.peltalin.app.base.BasePresenter;
import com.peltalin.app.bean.RespLogin;
import com.peltalin.app.contract.UserContract;
import com.peltalin.app.model.BaseResponse;
import com.peltalin.app.model.UserModel;
import com.lansaza.rxhttp.observer.CommonObserver;

import okhttp3.RequestBody;

/**
 * Desc:  用户管理
 */

public class UserPresenter extends BasePresenter {


    public UserPresenter(Context context, int presenterId) {
        super(context, presenterId);
        // Every method below fetches this model back by presenterId and UserModel.class.
        setModel(presenterId, new UserModel());
    }

    //密码登录
    public void passwordLogin(RequestBody params) {
        // Member password login; its success goes to ILoginView.showLoginResult, the same callback
        // codeLogin uses, so the view cannot tell the two apart from the call alone.
        getModel(presenterId, UserModel.class).postPasswordLogin(params, new CommonObserver<RespLogin>() {
            @Override
            protected void onSuccess(RespLogin response) {
                handleLogin(response);
            }

            @Override
            protected void onError(String errorMsg) {
            }

            protected void handleLogin(RespLogin respLogin) {
                // The view is fetched when the response arrives, not when the request is sent, so
                // whichever view is registered under presenterId at that moment receives it.
                getView(presenterId, UserContract.ILoginView.class).showLoginResult(respLogin);
            }
        });
    }

    //验证码登录
    public void codeLogin(RequestBody params) {
        // Member code login through postCodeLogin; it shares showLoginResult with passwordLogin.
        getModel(presenterId, UserModel.class).postCodeLogin(params, new CommonObserver<RespLogin>() {
            @Override
            protected void onSuccess(RespLogin response) {
                handleLogin(response);
            }

            @Override
            protected void onError(String errorMsg) {
            }

            protected void handleLogin(RespLogin respLogin) {
                getView(presenterId, UserContract.ILoginView.class).showLoginResult(respLogin);
            }
        });
    }

    //注册(第一步)
    public void register(RequestBody params) {
        // Posts registration to memberRegisterByCode; the result goes to showRegisterStepResult on
        // ILoginView.
        getModel(presenterId, UserModel.class).postRegister(params, new CommonObserver<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                handleResponse(response);
            }

            @Override
            protected void onError(String errorMsg) {
            }

            protected void handleResponse(BaseResponse response) {
                getView(presenterId, UserContract.ILoginView.class).showRegisterStepResult(response);
            }
        });
    }

    //发送注册验证码
    public void registerCode(RequestBody params) {
        // Requests a registration code from genMemberRegisterCode and reports through
        // showLoginStatus, the callback that smartLogin also uses.
        getModel(presenterId, UserModel.class).postRegisterCode(params, new CommonObserver<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                handleResponse(response);
            }

            @Override
            protected void onError(String errorMsg) {
            }

            protected void handleResponse(BaseResponse response) {
                getView(presenterId, UserContract.ILoginView.class).showLoginStatus(response);
            }
        });
    }

    //检查企业企业需要提示的状态
    public void maxLoginStatus(RequestBody params) {
        // postMaxStatus asks genCompanyLoginCode for a company login code; the answer goes to
        // IMaxLoginView.showMaxLoginStatus.
        getModel(presenterId, UserModel.class).postMaxStatus(params, new CommonObserver<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                handleResponse(response);
            }

            @Override
            protected void onError(String errorMsg) {
            }

            protected void handleResponse(BaseResponse response) {
                getView(presenterId, UserContract.IMaxLoginView.class).showMaxLoginStatus(response);
            }
        });
    }

    //企业登录
    public void maxLogin(RequestBody params) {
        // Company password login; both maxLogin and maxSmartLogin end in showMaxLoginResult.
        getModel(presenterId, UserModel.class).postMaxLogin(params, new CommonObserver<RespLogin>() {
            @Override
            protected void onSuccess(RespLogin response) {
                handleLogin(response);
            }

            @Override
            protected void onError(String errorMsg) {
            }

            protected void handleLogin(RespLogin respLogin) {
                getView(presenterId, UserContract.IMaxLoginView.class).showMaxLoginResult(respLogin);
            }
        });
    }

    //企业验证码登录
    public void maxSmartLogin(RequestBody params) {
        // Company code login through companyLoginByCode, reported like a password login.
        getModel(presenterId, UserModel.class).postMaxSmartLogin(params, new CommonObserver<RespLogin>() {
            @Override
            protected void onSuccess(RespLogin response) {
                handleLogin(response);
            }

            @Override
            protected void onError(String errorMsg) {
            }

            protected void handleLogin(RespLogin respLogin) {
                getView(presenterId, UserContract.IMaxLoginView.class).showMaxLoginResult(respLogin);
            }
        });
    }

    //检查登录需要提示的状态
    public void smartLogin(RequestBody params) {
        // Requests a member login code from genMemberLoginCode; no login happens here, and the
        // result is a plain BaseResponse.
        getModel(presenterId, UserModel.class).postSmartLogin(params, new CommonObserver<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                handleResponse(response);
            }

            @Override
            protected void onError(String errorMsg) {
            }

            protected void handleResponse(BaseResponse response) {
                // Same callback as registerCode; the view receives no hint of which request
                // answered.
                getView(presenterId, UserContract.ILoginView.class).showLoginStatus(response);
            }
        });
    }

    //三方登录
    public void threeLogin(RequestBody params) {
        // Third-party login posts to fanLogin, and both its outcomes go to IThreeLoginView.
        getModel(presenterId, UserModel.class).postThreeLogin(params, new CommonObserver<RespLogin>() {
            @Override
            protected void onSuccess(RespLogin response) {
                handleLogin(response);
            }

            @Override
            protected void onError(String errorMsg) {
                // The observer supplies only a message, so every failure is reported with code 0.
                getView(presenterId, UserContract.IThreeLoginView.class).showThreeLoginError(errorMsg, 0);
            }

            protected void handleLogin(RespLogin respLogin) {
                getView(presenterId, UserContract.IThreeLoginView.class).showThreeLoginResult(respLogin);
            }
        });
    }

    //游客登录
    public void fansLogin(RequestBody params) {
        // Guest login posts to visitorLogin; its success goes to IFansLoginView, a different
        // interface from the third-party one.
        getModel(presenterId, UserModel.class).postFansLogin(params, new CommonObserver<RespLogin>() {
            @Override
            protected void onSuccess(RespLogin response) {
                handleLogin(response);
            }

            @Override
            protected void onError(String errorMsg) {
            }

            protected void handleLogin(RespLogin respLogin) {
                getView(presenterId, UserContract.IFansLoginView.class).showFansLoginResult(respLogin);
            }
        });
    }

    //验证TOKEN
    public void validateToken() {
        // Takes no body, because the model calls validToken with no parameters; both success and
        // failure go to IValidTokenView.
        getModel(presenterId, UserModel.class).postValidToken(new CommonObserver<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                handleResponse(response);
            }

            @Override
            protected void onError(String errorMsg) {
                // 0 is passed as the code argument; the view gets no other error code.
                getView(presenterId, UserContract.IValidTokenView.class).showTokenError(errorMsg, 0);
            }

            protected void handleResponse(BaseResponse response) {
                getView(presenterId, UserContract.IValidTokenView.class).showTokenResult(response);
            }
        });
    }

}
