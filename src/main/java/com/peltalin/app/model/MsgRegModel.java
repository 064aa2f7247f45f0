/*
 * Sends the SMS registration request and hands its result to the caller's observer through
 * BaseModel.subscribe.
 */
package com.peltalin.app.model;

import com.peltalin.app.api.Api;
import com.lansaza.rxhttp.RxHttp;

import io.reactivex.Observer;

import okhttp3.RequestBody;

public class MsgRegModel extends BaseModel {
    //注册接口使用单独的服务器地址和超时设置
    public void postRegister(RequestBody requestBody, Observer<BaseResponse> observer) {
        // A fresh Api is built on every call, with logging on and caching off, instead of using
        // RxHttp.createApi as the other models do.
        Api api = RxHttp.getInstance().baseUrl("https://app-server.example/").readTimeout(10L).connectTimeout(10L)
                .writeTimeout(10L).log(true).cache(false)
                .create(Api.class);
        subscribe(api.registerMessage(requestBody), observer);
    }
}
