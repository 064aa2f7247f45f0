/*
 * Carries the four WeChat login values the server expects; the snake_case field names match the
 * keys in the comment below. toString joins all four into one ReqWechat{...} line and writes null
 * for any field left unset.
 */
package com.peltalin.app.bean;

/**
 * Desc:  微信登录请求类
 */

public class ReqWechat {

    /**
     * type : null
     * access_token : ACCESS_TOKEN
     * open_id : OPEN_ID
     * oauth_consumer_key : OAUTH_CONSUMER_KEY
     */

    public String type;
    public String access_token;
    public String open_id;
    public String oauth_consumer_key;

    @Override
    public String toString() {
        return "ReqWechat{" +
                "type='" + type + '\'' +
                ", access_token='" + access_token + '\'' +
                ", open_id='" + open_id + '\'' +
                ", oauth_consumer_key='" + oauth_consumer_key + '\'' +
                '}';
    }
}
