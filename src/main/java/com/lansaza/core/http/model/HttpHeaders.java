/*
 * Ordered header store that ignores null keys or values; toMap returns the backing map itself, not
 * a copy.
 */
package com.lansaza.core.http.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Headers a request sends.
 */
public class HttpHeaders {

    private final Map<String, String> headers = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
    }

    public Map<String, String> toMap() {
        return headers;
    }
}
