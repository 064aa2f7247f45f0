/*
 * Drives the password-reset screen. The constructor stores a ResetModel under presenterId, and
 * each public method sends one request through it. On success, each observer looks up the
 * IRestView registered under presenterId at that moment and calls the matching callback, so a view
 * must be registered before any response arrives. No state is kept between sendResetCode,
 * verifyResetCode and resetPassword, so nothing here enforces their order.
 */
package com.peltalin.app.presenter;

import android.content.Context;

import com.peltalin.app.base.BasePresenter;
import com.peltalin.app.bean.RespCode;
import com.peltalin.app.contract.ResetContract;
import com.peltalin.app.model.BaseResponse;
import com.peltalin.app.model.ResetModel;
import com.lansaza.rxhttp.observer.CommonObserver;

import okhttp3.RequestBody;

/**
 * Desc:  重置密码
 */

public class ResetPresenter extends BasePresenter {

    public ResetPresenter(Context context, int presenterId) {
        super(context, presenterId);
        // Each method later fetches this model by presenterId and ResetModel.class, so the class
        // given there must match this instance.
        setModel(presenterId, new ResetModel());
    }

    //发送验证码
    public void sendResetCode(RequestBody requestBody) {
        // presenterId here is the field inherited from BasePresenter, not a parameter.
        getModel(presenterId, ResetModel.class).postSendCode(requestBody, new CommonObserver<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                handleResponse(response);
            }

            @Override
            protected void onError(String errorMsg) {
            }

            protected void handleResponse(BaseResponse response) {
                // Routed to showSendCodeResult of the IRestView registered under presenterId.
                getView(presenterId, ResetContract.IRestView.class).showSendCodeResult(response);
            }
        });
    }

    //验证重置密码验证码
    public void verifyResetCode(RequestBody requestBody) {
        // The result is typed RespCode and goes to showCodeResult rather than to a BaseResponse
        // callback.
        getModel(presenterId, ResetModel.class).postVerifyCode(requestBody, new CommonObserver<RespCode>() {
            @Override
            protected void onSuccess(RespCode response) {
                handleCode(response);
            }

            @Override
            protected void onError(String errorMsg) {
            }

            protected void handleCode(RespCode response) {
                getView(presenterId, ResetContract.IRestView.class).showCodeResult(response);
            }
        });
    }

    //提交重置
    public void resetPassword(RequestBody requestBody) {
        // The final request of the reset flow; its success goes to showResetResult.
        getModel(presenterId, ResetModel.class).postResetPassword(requestBody, new CommonObserver<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                handleResponse(response);
            }

            @Override
            protected void onError(String errorMsg) {
            }

            protected void handleResponse(BaseResponse response) {
                getView(presenterId, ResetContract.IRestView.class).showResetResult(response);
            }
        });
    }




}
