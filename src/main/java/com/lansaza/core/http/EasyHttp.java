package com.lansaza.core.http;

import android.app.Application;

import com.lansaza.core.http.request.CustomRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.Interceptor;

/**
 * Entry to the HTTP client. {@link #init} gives the interceptors every request goes through;
 * {@link #custom()} starts a request on a Retrofit service of the caller's own.
 */
public final class EasyHttp {

    private static final List<Interceptor> INTERCEPTORS = new ArrayList<>();

    private EasyHttp() {
    }

    public static void init(Application application, Interceptor... interceptors) {
        INTERCEPTORS.clear();
        INTERCEPTORS.addAll(Arrays.asList(interceptors));
    }

    public static List<Interceptor> getInterceptors() {
        return Collections.unmodifiableList(INTERCEPTORS);
    }

    public static CustomRequest custom() {
        return new CustomRequest();
    }
}
