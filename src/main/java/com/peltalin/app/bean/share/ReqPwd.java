/*
 * Password-reset request body carrying the mobile, both password entries and a token, with no
 * checks of its own.
 */
package com.peltalin.app.bean.share;

/**
 * Desc:  重置密码请求
 */

public class ReqPwd {

    public String mobile;
    public String password;
    public String passwordRepeat;
    public String token;


}
