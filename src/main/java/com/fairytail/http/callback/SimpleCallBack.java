package com.fairytail.http.callback;

import com.fairytail.http.exception.ApiException;

/**
 * Receives the data of an answer, as T, or why there is none. Both arrive on the main thread.
 */
public abstract class SimpleCallBack<T> {

    public abstract void onSuccess(T t);

    public abstract void onError(ApiException e);
}
