/*
 * Every service shares static state set by init: the application, the default base URL and the
 * interceptor list. getInstance returns a fresh builder each time. Each create call builds a new
 * OkHttpClient and Retrofit from that builder's fields plus the shared interceptors. init must
 * come first, because a builder copies the default base URL when it is constructed.
 */
package com.lansaza.rxhttp;

import android.app.Application;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit services on one shared setup. {@link #init} gives the application, the default base URL
 * and the interceptors every request goes through; {@link #createApi(Class)} builds a service on
 * that default, and {@link #getInstance()} starts a builder for a service with its own base URL,
 * timeouts, logging and cache.
 */
public class RxHttp {

    private static final String TAG = "RxHttp";

    private static Application application;
    private static String defaultBaseUrl;
    private static final List<Interceptor> INTERCEPTORS = new ArrayList<>();

    /**
     * This is copied at construction, so a builder made before init keeps null even after init
     * runs.
     */
    private String baseUrl = defaultBaseUrl;
    /**
     * Each of the three timeouts defaults to 30 seconds.
     */
    private long readTimeout = 30;
    private long connectTimeout = 30;
    private long writeTimeout = 30;
    private boolean log;
    private boolean cache;

    public static void init(Application app, String baseUrl, Interceptor... interceptors) {
        application = app;
        defaultBaseUrl = baseUrl;
        // Clearing first makes a later init replace the interceptors rather than add to them. With
        // no interceptors given, the list ends up empty.
        INTERCEPTORS.clear();
        INTERCEPTORS.addAll(Arrays.asList(interceptors));
    }

    public static Application getApplication() {
        return application;
    }

    public static <T> T createApi(Class<T> cls) {
        return getInstance().create(cls);
    }

    public static RxHttp getInstance() {
        return new RxHttp();
    }

    public RxHttp baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public RxHttp readTimeout(long seconds) {
        readTimeout = seconds;
        return this;
    }

    public RxHttp connectTimeout(long seconds) {
        connectTimeout = seconds;
        return this;
    }

    public RxHttp writeTimeout(long seconds) {
        writeTimeout = seconds;
        return this;
    }

    public RxHttp log(boolean log) {
        this.log = log;
        return this;
    }

    public RxHttp cache(boolean cache) {
        this.cache = cache;
        return this;
    }

    public <T> T create(Class<T> cls) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS);
        // Shared interceptors are added before the log interceptor. The logged request is the one
        // they pass on.
        for (Interceptor interceptor : INTERCEPTORS) {
            client.addInterceptor(interceptor);
        }
        if (log) {
            client.addInterceptor(chain -> {
                Response response = chain.proceed(chain.request());
                Log.d(TAG, chain.request().method() + " " + chain.request().url() + " -> " + response.code());
                return response;
            });
        }
        // The cache is skipped when init has not supplied an application.
        if (cache && application != null) {
            // 10L * 1024 * 1024 = 10,485,760 bytes, stored in an "rxhttp" folder under the app
            // cache directory.
            client.cache(new Cache(new File(application.getCacheDir(), "rxhttp"), 10L * 1024 * 1024));
        }
        // Retrofit rejects a null base URL, so this fails if neither init nor baseUrl(...) set
        // one.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(cls);
    }
}
