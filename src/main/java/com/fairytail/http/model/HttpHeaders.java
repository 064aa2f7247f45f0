/*
 * Collects headers in insertion order; toMap hands out the map itself, and GetRequest copies its
 * entries.
 */
package com.fairytail.http.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Headers a request sends.
 */
public class HttpHeaders {

    private final Map<String, String> headers = new LinkedHashMap<>();

    public HttpHeaders(String key, String value) {
        headers.put(key, value);
    }

    public Map<String, String> toMap() {
        return headers;
    }
}
