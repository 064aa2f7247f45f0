/*
 * Keeps one HTTP client that all requests share. init replaces it with a client carrying the given
 * interceptors, and the get and download builders read it only when they run, so init must come
 * before any request that needs the interceptors.
 */
package com.fairytail.http;

import android.app.Application;

import com.fairytail.http.request.DownloadRequest;
import com.fairytail.http.request.GetRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * HTTP on one shared client. {@link #init} gives the interceptors every request goes through.
 */
public final class EasyHttp {

    /**
     * A plain client, so requests made before init still run, but without interceptors or the
     * longer read timeout.
     */
    private static OkHttpClient client = new OkHttpClient();

    private EasyHttp() {
    }

    public static void init(Application application, Interceptor... interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS);
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        // Requests built earlier still use this new client, because they fetch the client only on
        // execute.
        client = builder.build();
    }

    public static OkHttpClient getOkHttpClient() {
        return client;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }
}
