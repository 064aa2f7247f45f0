package com.peltalin.app.base;

import android.app.Application;
import android.text.TextUtils;

import com.fairytail.common.util.SPUtils;
import com.fairytail.common.util.Utils;
import com.lansaza.core.http.EasyHttp;
import com.lansaza.rxhttp.RxHttp;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Sets up the HTTP clients. Every request of the app's API clients carries the stored token as
 * "Authorization" unless it set
 * one itself. When the system property {@value #SERVER_PROPERTY} names a server (for example
 * http://127.0.0.1:8090), every request goes there instead of the host in its URL, which travels
 * along in the header "X-Original-Host"; unset, requests go where the code says.
 */
public class HttpInit {

    public static final String SERVER_PROPERTY = "app.server";
    public static final String BASE_URL = "https://app-server.example/";

    static final Interceptor REDIRECT = chain -> {
        Request request = chain.request();
        String server = System.getProperty(SERVER_PROPERTY);
        HttpUrl target = TextUtils.isEmpty(server) ? null : HttpUrl.parse(server);
        if (target == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return chain.proceed(request.newBuilder().url(url)
                .header("X-Original-Host", request.url().host()).build());
    };

    static final Interceptor TOKEN = chain -> {
        Request request = chain.request();
        String token = SPUtils.getInstance().getString("token", "");
        if (request.header("Authorization") != null || TextUtils.isEmpty(token)) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("Authorization", token).build());
    };

    public void init(Application application) {
        Utils.init(application);
        RxHttp.init(application, BASE_URL, TOKEN, REDIRECT);
        EasyHttp.init(application, TOKEN, REDIRECT);
        com.fairytail.http.EasyHttp.init(application, REDIRECT);
    }
}
