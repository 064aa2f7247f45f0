/*
 * Builds a one-off HTTP request that carries the token saved under "token" in SPUtils, and returns
 * the sum endpoint's result as an RxJava Observable. Subscribing and choosing threads are left to
 * the caller.
 */
package com.brivitra.tongbao.migang.repository;

import com.google.gson.Gson;
import com.brivitra.tongbao.migang.api.Api;
import com.brivitra.tongbao.migang.bean.RespMiGangSum;
import com.lansaza.core.http.EasyHttp;
import com.lansaza.core.http.model.ApiResult;
import com.lansaza.core.http.model.HttpHeaders;
import com.lansaza.core.http.request.CustomRequest;
import com.lansaza.rxhttp.utils.SPUtils;

import io.reactivex.Observable;

import retrofit2.converter.gson.GsonConverterFactory;

public class MiGangRepository {

    /**
     * 获取秘缸总金额
     */
    public static Observable<ApiResult<RespMiGangSum>> fetchSum() {
        HttpHeaders headers = new HttpHeaders();
        // With no saved token, the header is still sent, holding an empty string.
        headers.put("Authorization", SPUtils.getString("token", ""));
        // A new request, header set and Gson converter are built on every call; nothing is cached
        // between calls.
        CustomRequest request = EasyHttp.custom()
                .headers(headers)
                .baseUrl("https://app.example/CLTB/")
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();

        Api api = request.create(Api.class);
        return request.call(api.fetchSum());
    }

}
