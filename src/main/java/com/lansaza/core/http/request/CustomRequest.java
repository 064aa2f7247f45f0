/*
 * Each build makes a new OkHttp client and Retrofit instance from the fields set so far. A first
 * interceptor stamps the stored headers on every request, and the interceptors registered through
 * EasyHttp.init follow in their order. create needs build to have run, since the Retrofit field is
 * set only there.
 */
package com.lansaza.core.http.request;

import com.lansaza.core.http.EasyHttp;
import com.lansaza.core.http.model.HttpHeaders;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * A request on a Retrofit service: set headers, base URL and converters, build, create the
 * service, then {@link #call} runs one of its calls off the main thread and answers on it.
 */
public class CustomRequest {

    private HttpHeaders headers = new HttpHeaders();
    private String baseUrl;
    private final List<Converter.Factory> converterFactories = new ArrayList<>();
    private Retrofit retrofit;

    public CustomRequest headers(HttpHeaders headers) {
        this.headers = headers;
        return this;
    }

    public CustomRequest baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public CustomRequest addConverterFactory(Converter.Factory factory) {
        converterFactories.add(factory);
        return this;
    }

    public CustomRequest build() {
        // The map is captured by reference and read as each request runs, so puts on this
        // HttpHeaders after build are still sent, while a later headers() call with a new object
        // is not.
        final Map<String, String> sent = headers.toMap();
        OkHttpClient.Builder client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder();
            for (Map.Entry<String, String> header : sent.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
            return chain.proceed(request.build());
        });
        // OkHttp runs these after the header interceptor, so each sees the headers already added.
        for (Interceptor interceptor : EasyHttp.getInterceptors()) {
            client.addInterceptor(interceptor);
        }
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl).client(client.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // Retrofit asks converter factories in the order added, so the first that can handle a
        // type wins.
        for (Converter.Factory factory : converterFactories) {
            builder.addConverterFactory(factory);
        }
        retrofit = builder.build();
        return this;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    public <T> Observable<T> call(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
