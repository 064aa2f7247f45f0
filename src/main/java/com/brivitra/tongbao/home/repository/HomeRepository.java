/*
 * Builds one-off HTTP requests for the home screen and returns them as RxJava observables. Each
 * method reads the saved token into an Authorization header, builds a custom request with its own
 * base URL and a Gson converter, creates the Api interface from that request and wraps the chosen
 * call. No request is shared between calls, and the token is read when the method runs.
 */
package com.brivitra.tongbao.home.repository;

import com.google.gson.Gson;
import com.brivitra.tongbao.home.api.Api;
import com.brivitra.tongbao.home.bean.Coupon;
import com.brivitra.tongbao.home.bean.RespHomeAaccounts;
import com.lansaza.core.http.EasyHttp;
import com.lansaza.core.http.model.ApiResult;
import com.lansaza.core.http.model.HttpHeaders;
import com.lansaza.core.http.request.CustomRequest;
import com.lansaza.rxhttp.utils.SPUtils;

import io.reactivex.Observable;

import retrofit2.converter.gson.GsonConverterFactory;

public class HomeRepository {

    public static Observable<ApiResult<RespHomeAaccounts>> getAccounts() {
        HttpHeaders headers = new HttpHeaders();
        // When no token is stored the header is still sent, with an empty value.
        headers.put("Authorization", SPUtils.getString("token", ""));
        CustomRequest request = EasyHttp.custom().headers(headers)
                .baseUrl("https://portal.example/api/")
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
        Api api = request.create(Api.class);
        // The "app" argument is passed to the accounts endpoint unchanged.
        return request.call(api.getAccounts("app"));

    }

    public static Observable<ApiResult<Coupon>> getCoupons() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("Authorization", SPUtils.getString("token", ""));
        // Same header and converter setup as getAccounts, but with a different base URL; a new
        // request is built on every call.
        CustomRequest request = EasyHttp.custom().headers(headers)
                .baseUrl("https://marketing.example/")
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
        Api api = request.create(Api.class);
        return request.call(api.getCoupons());
    }

}
