package com.lansaza.core.http.model;

/**
 * The answer envelope: a code, a message and the data.
 */
public class ApiResult<T> {

    private T data;

    public T getData() {
        return data;
    }
}
