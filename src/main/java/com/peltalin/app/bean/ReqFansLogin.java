/*
 * Single-field request body for the guest login call; uuid is its only value.
 */
package com.peltalin.app.bean;

/**
 * Desc:  游客登录请求类,uuid：设备唯一标识，一机一码
 */

public class ReqFansLogin {

    public String uuid;
}
