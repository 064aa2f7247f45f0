package com.lansaza.mvp.model;

/**
 * The envelope of every answer: a code (below 400 is success) and a message.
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
