/*
 * Network layer for password reset. Each method gets an Api from RxHttp.createApi and subscribes
 * the caller's observer to one endpoint through BaseModel.subscribe. Nothing is stored between the
 * three calls, so this class does not enforce their order.
 */
package com.peltalin.app.model;

import com.peltalin.app.api.Api;
import com.peltalin.app.bean.RespCode;
import com.lansaza.rxhttp.RxHttp;

import io.reactivex.Observer;

import okhttp3.RequestBody;

/**
 * Desc:  重置
 */

public class ResetModel extends BaseModel {


    public void postSendCode(RequestBody params, Observer<BaseResponse> observer) {
        Api ruleApi = RxHttp.createApi(Api.class);
        subscribe(ruleApi.genMemberResetCode(params), observer);
    }

    public void postVerifyCode(RequestBody params, Observer<RespCode> observer) {
        // The only call here whose observer is typed RespCode.
        Api ruleApi = RxHttp.createApi(Api.class);
        subscribe(ruleApi.validMemberResetCode(params), observer);
    }

    public void postResetPassword(RequestBody params, Observer<BaseResponse> observer) {
        Api ruleApi = RxHttp.createApi(Api.class);
        subscribe(ruleApi.doMemberReset(params), observer);
    }
}
