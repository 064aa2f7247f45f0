/*
 * Plain mutable holder for the two password-login credentials, with no checks of its own.
 */
package com.peltalin.app.bean;

/**
 * Desc:  用户&企业登录请求类
 */
public class ReqLogin {

    public String username;
    public String password;

}
