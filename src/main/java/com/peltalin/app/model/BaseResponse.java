package com.peltalin.app.model;

/**
 * The envelope of every answer of the app server: a code below 400 is success, msg says why not.
 */
public class BaseResponse {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
