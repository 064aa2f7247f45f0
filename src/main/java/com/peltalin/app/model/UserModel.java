/*
 * Network layer for member and company login, registration, code requests, guest and third-party
 * login, and token checks. Each method gets an Api from RxHttp.createApi and subscribes the
 * caller's observer to one endpoint through BaseModel.subscribe. No state is kept, so the calls
 * can run in any order. Several method names differ from the endpoints they reach, as noted below.
 */
package com.peltalin.app.model;

import com.peltalin.app.api.Api;
import com.peltalin.app.bean.RespLogin;
import com.lansaza.rxhttp.RxHttp;

import io.reactivex.Observer;

import okhttp3.RequestBody;

/**
 * Desc:  用户登录
 */

public class UserModel extends BaseModel {


    //用户登录接口(用户&企业)
    public void postPasswordLogin(RequestBody params, Observer<RespLogin> observer) {
        Api ruleApi = RxHttp.createApi(Api.class);
        subscribe(ruleApi.memberLogin(params), observer);
    }

    //验证码登录接口(用户&企业)
    public void postCodeLogin(RequestBody params, Observer<RespLogin> observer) {
        Api ruleApi = RxHttp.createApi(Api.class);
        subscribe(ruleApi.memberLoginByCode(params), observer);
    }

    //用户注册
    public void postRegister(RequestBody params, Observer<BaseResponse> observer) {
        Api ruleApi = RxHttp.createApi(Api.class);
        // Registration posts to memberRegisterByCode.
        subscribe(ruleApi.memberRegisterByCode(params), observer);
    }

    //用户注册前的检查
    public void postRegisterCode(RequestBody params, Observer<BaseResponse> observer) {
        Api ruleApi = RxHttp.createApi(Api.class);
        // Reaches genMemberRegisterCode, so this requests a registration code.
        subscribe(ruleApi.genMemberRegisterCode(params), observer);
    }

    //用户验证码登录
    public void postSmartLogin(RequestBody params, Observer<BaseResponse> observer) {
        Api ruleApi = RxHttp.createApi(Api.class);
        // Reaches genMemberLoginCode: it asks for a member login code rather than logging in, so
        // its result is a BaseResponse, not RespLogin.
        subscribe(ruleApi.genMemberLoginCode(params), observer);
    }

    //企业登录
    public void postMaxLogin(RequestBody params, Observer<RespLogin> observer) {
        Api ruleApi = RxHttp.createApi(Api.class);
        subscribe(ruleApi.companyLogin(params), observer);
    }

    //验证码登录接口(用户&企业)
    public void postMaxSmartLogin(RequestBody params, Observer<RespLogin> observer) {
        Api ruleApi = RxHttp.createApi(Api.class);
        // Company code login, through companyLoginByCode.
        subscribe(ruleApi.companyLoginByCode(params), observer);
    }

    //验证码登录接口(用户&企业)
    public void postMaxStatus(RequestBody params, Observer<BaseResponse> observer) {
        Api ruleApi = RxHttp.createApi(Api.class);
        // Reaches genCompanyLoginCode, so this requests a company login code.
        subscribe(ruleApi.genCompanyLoginCode(params), observer);
    }

    //用户第三方登录
    public void postThreeLogin(RequestBody params, Observer<RespLogin> observer) {
        Api ruleApi = RxHttp.createApi(Api.class);
        // Third-party login goes to the fanLogin endpoint.
        subscribe(ruleApi.fanLogin(params), observer);
    }

    //用户游客登录
    public void postFansLogin(RequestBody params, Observer<RespLogin> observer) {
        Api ruleApi = RxHttp.createApi(Api.class);
        // Guest login goes to the visitorLogin endpoint.
        subscribe(ruleApi.visitorLogin(params), observer);
    }

    //验证TOKEN
    public void postValidToken(Observer<BaseResponse> observer) {
        Api ruleApi = RxHttp.createApi(Api.class);
        // Sends no request body of its own.
        subscribe(ruleApi.validToken(), observer);
    }
}
