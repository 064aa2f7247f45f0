/*
 * Builds a GET from a path, a base URL, query parameters and headers. execute runs it on the
 * RxJava IO scheduler and delivers the result on the main thread. The callback's type argument
 * decides how the data field is read: as text for String, otherwise through Gson into that type.
 * baseUrl must be set before execute, because the address is resolved against it.
 */
package com.fairytail.http.request;

import com.fairytail.http.EasyHttp;
import com.fairytail.http.callback.SimpleCallBack;
import com.fairytail.http.exception.ApiException;
import com.fairytail.http.model.HttpHeaders;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A GET of a path under a base URL, with query parameters and headers. The answer is an envelope
 * {code, msg, data}: code 0 hands data to the callback (as the callback's type; as text for a
 * String), any other code or a failed call hands on an {@link ApiException}.
 */
public class GetRequest {

    private static final Gson GSON = new Gson();

    private final String url;
    private String baseUrl;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();

    public GetRequest(String url) {
        this.url = url;
    }

    public GetRequest baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public GetRequest params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public GetRequest headers(HttpHeaders headers) {
        this.headers.putAll(headers.toMap());
        return this;
    }

    /** Runs the request off the main thread; disposing the result drops the answer. */
    public <T> Disposable execute(final SimpleCallBack<T> callBack) {
        // Reads T from the callback's subclass: for example, new SimpleCallBack<User>(){} gives
        // User. This needs the callback to be a direct subclass with a concrete type argument.
        final Type type = ((ParameterizedType) callBack.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // fromCallable sends nothing until subscription. A null result, such as Gson on absent
        // data, arrives as an error, since RxJava 2 does not emit null.
        return Observable.fromCallable(() -> this.<T>fetch(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack::onSuccess, e -> callBack.onError(e instanceof ApiException ? (ApiException) e
                        : new ApiException(String.valueOf(e.getMessage()), e)));
    }

    @SuppressWarnings("unchecked")
    private <T> T fetch(Type type) throws Exception {
        HttpUrl.Builder address = HttpUrl.get(baseUrl).resolve(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            address.addQueryParameter(param.getKey(), param.getValue());
        }
        Request.Builder request = new Request.Builder().url(address.build());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        try (Response response = EasyHttp.getOkHttpClient().newCall(request.build()).execute()) {
            // The whole body is read and must be a JSON object; any other answer throws and
            // reaches onError.
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // A missing code counts as a failure. msg becomes the error text when present,
            // otherwise the status, for example "HTTP 500".
            if (!answer.has("code") || answer.get("code").getAsInt() != 0) {
                throw new ApiException(answer.has("msg") ? answer.get("msg").getAsString() : "HTTP " + response.code(), null);
            }
            JsonElement data = answer.get("data");
            if (type == String.class) {
                // Null or absent data gives "", a primitive gives its text (the number 5 gives
                // "5"), and an object or array gives its JSON text.
                return (T) (data == null || data.isJsonNull() ? "" : data.isJsonPrimitive() ? data.getAsString() : data.toString());
            }
            return GSON.fromJson(data, type);
        }
    }
}
