/*
 * Registration request body; step is kept as a String, so a numeric step travels as text.
 */
package com.peltalin.app.bean;

/**
 * Desc:  注册请求类
 */

public class ReqRegister {

    public String mobile;
    public String code;
    public String step;

}
