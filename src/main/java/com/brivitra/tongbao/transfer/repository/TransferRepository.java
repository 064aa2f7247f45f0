/*
 * Builds the HTTP calls for the account summary and for paged transfer lists and returns them as
 * Observables of ApiResult. Each method creates a new request every time it is called: it sets an
 * Authorization header from the stored token, a fixed base URL and a Gson converter. No request
 * object or client is kept between calls.
 */
package com.brivitra.tongbao.transfer.repository;

import com.google.gson.Gson;
import com.brivitra.tongbao.transfer.api.Api;
import com.brivitra.tongbao.transfer.bean.RespAccount;
import com.brivitra.tongbao.transfer.bean.RespTransfer;
import com.lansaza.core.http.EasyHttp;
import com.lansaza.core.http.model.ApiResult;
import com.lansaza.core.http.model.HttpHeaders;
import com.lansaza.core.http.request.CustomRequest;
import com.lansaza.rxhttp.utils.SPUtils;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.converter.gson.GsonConverterFactory;

public class TransferRepository {
    public static Observable<ApiResult<RespAccount>> loadAccount() {
        HttpHeaders httpHeaders = new HttpHeaders();
        // The token is read on each call, so a token saved later is used by the next request; with
        // no stored token the header is an empty string.
        httpHeaders.put("Authorization", SPUtils.getString("token", ""));
        CustomRequest customRequest = EasyHttp.custom().headers(httpHeaders).baseUrl("https://api.service.example/api/").addConverterFactory(GsonConverterFactory.create(new Gson())).build();
        // Api is turned into a proxy by this request, and its getAccount call is then wrapped by
        // customRequest.call.
        return customRequest.call(customRequest.create(Api.class).getAccount());
    }

    /**
     * The page number is passed on unchanged, and TransferModel starts counting at 0.
     */
    public static Observable<ApiResult<List<RespTransfer>>> loadTransfers(int page) {
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("Authorization", SPUtils.getString("token", ""));
        CustomRequest customRequest = EasyHttp.custom().headers(httpHeaders).baseUrl("https://api.service.example/api/").addConverterFactory(GsonConverterFactory.create(new Gson())).build();
        // Pages of 10 entries
        return customRequest.call(customRequest.create(Api.class).getTransfers(page, 10));
    }
}
