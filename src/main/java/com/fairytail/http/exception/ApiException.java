package com.fairytail.http.exception;

/**
 * Why a request failed: a status other than success, or no answer at all (the cause is kept).
 */
public class ApiException extends Exception {

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
