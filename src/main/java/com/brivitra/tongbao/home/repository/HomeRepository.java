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

/**
 * Each call builds its own headers, converter and request, so nothing is shared between calls or
 * between the two endpoints.
 */
public class HomeRepository {

    /**
     * Accounts go to the portal base url, and getAccounts is passed "app".
     */
    public static Observable<ApiResult<RespHomeAaccounts>> getAccounts() {
        HttpHeaders headers = new HttpHeaders();
        headers.a("Authorization", SPUtils.a("token", ""));
        CustomRequest request = EasyHttp.d().a(headers)
                .a("https://portal.example/api/")
                .a(GsonConverterFactory.create(new Gson()))
                .a();
        Api api = request.a(Api.class);
        return request.b(api.getAccounts("app"));

    }

    /**
     * Built the same way as getAccounts but against the marketing base url. Keep the header and
     * converter setup of the two in step.
     */
    public static Observable<ApiResult<Coupon>> getCoupons() {
        HttpHeaders headers = new HttpHeaders();
        headers.a("Authorization", SPUtils.a("token", ""));
        CustomRequest request = EasyHttp.d().a(headers)
                .a("https://marketing.example/")
                .a(GsonConverterFactory.create(new Gson()))
                .a();
        Api api = request.a(Api.class);
        return request.b(api.getCoupons());
    }

}
