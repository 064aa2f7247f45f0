/*
 * Push-registration result of a registration id, a platform code and an alias, which is held as a
 * long.
 */
package com.peltalin.app.bean;

/**
 * Desc:  消息推送响应结果
 */

public class RespMsg {

    public String regId;
    public int platform;
    public long alias;
}
