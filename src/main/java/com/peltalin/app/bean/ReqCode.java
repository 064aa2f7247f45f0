/*
 * Request body for asking the server to send a verification code.
 */
package com.peltalin.app.bean;

/**
 * Desc:  发送验证码请求类
 */
public class ReqCode {

    public String mobile;
    public boolean voice;

}
