/*
 * Presenter for SMS registration. The constructor registers a MsgRegModel under presenterId, and
 * submitRegister sends the request body through it. A successful response goes to the IMsgRegView
 * registered under the same id.
 */
package com.peltalin.app.presenter;

import android.content.Context;

import com.peltalin.app.base.BasePresenter;
import com.peltalin.app.contract.MsgRegContract;
import com.peltalin.app.model.BaseResponse;
import com.peltalin.app.model.MsgRegModel;
import com.lansaza.rxhttp.observer.CommonObserver;

import okhttp3.RequestBody;

public class MsgRegPresenter extends BasePresenter {


    public MsgRegPresenter(Context context, int presenterId) {
        super(context, presenterId);
        // Must run before submitRegister, which fetches the model back by presenterId and class.
        setModel(presenterId, new MsgRegModel());
    }

    //提交注册
    public void submitRegister(RequestBody requestBody) {
        getModel(presenterId, MsgRegModel.class).postRegister(requestBody, new CommonObserver<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                handleResponse(response);
            }

            @Override
            protected void onError(String errorMsg) {

            }

            protected void handleResponse(BaseResponse response) {
                // The view is looked up when the response arrives, so whichever view is registered
                // under presenterId at that moment receives it.
                getView(presenterId, MsgRegContract.IMsgRegView.class).showRegisterResult(response);
            }
        });
    }


}
