/*
 * Code-login request body of a mobile number and the received code, with no checks.
 */
package com.peltalin.app.bean;

/**
 * Desc:  验证码登录请求类
 */

public class ReqSmartLogin {

    public String mobile;
    public String code;

}
