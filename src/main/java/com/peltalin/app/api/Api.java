/*
 * A Retrofit interface: each method maps to a relative path under the client's base URL and sends
 * the given RequestBody unchanged. Each method answers with an Observable of either a login
 * response, a plain BaseResponse or, in one case, a RespCode.
 */
package com.peltalin.app.api;

import com.peltalin.app.bean.RespCode;
import com.peltalin.app.bean.RespLogin;
import com.peltalin.app.model.BaseResponse;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The app server's member, company and push-registration endpoints. Bodies are JSON.
 */
public interface Api {

    /**
     * Calling a method sends nothing by itself; with Retrofit's RxJava adapter the request runs
     * when the returned Observable is subscribed.
     */
    @POST("member/login")
    Observable<RespLogin> memberLogin(@Body RequestBody body);

    @POST("member/login/code")
    Observable<RespLogin> memberLoginByCode(@Body RequestBody body);

    @POST("member/login/code/send")
    Observable<BaseResponse> genMemberLoginCode(@Body RequestBody body);

    @POST("member/register")
    Observable<BaseResponse> memberRegisterByCode(@Body RequestBody body);

    @POST("member/register/code")
    Observable<BaseResponse> genMemberRegisterCode(@Body RequestBody body);

    @POST("company/login")
    Observable<RespLogin> companyLogin(@Body RequestBody body);

    @POST("company/login/code")
    Observable<RespLogin> companyLoginByCode(@Body RequestBody body);

    @POST("company/login/code/send")
    Observable<BaseResponse> genCompanyLoginCode(@Body RequestBody body);

    @POST("member/login/wechat")
    Observable<RespLogin> fanLogin(@Body RequestBody body);

    @POST("member/login/visitor")
    Observable<RespLogin> visitorLogin(@Body RequestBody body);

    /**
     * The only GET and the only call without a body, so it relies on whatever headers the HTTP
     * client adds.
     */
    @GET("member/token/valid")
    Observable<BaseResponse> validToken();

    @POST("member/reset/code")
    Observable<BaseResponse> genMemberResetCode(@Body RequestBody body);

    /**
     * The only endpoint that answers with RespCode, not a login or plain response.
     */
    @POST("member/reset/code/valid")
    Observable<RespCode> validMemberResetCode(@Body RequestBody body);

    @POST("member/reset")
    Observable<BaseResponse> doMemberReset(@Body RequestBody body);

    @POST("message/register")
    Observable<BaseResponse> registerMessage(@Body RequestBody body);
}
