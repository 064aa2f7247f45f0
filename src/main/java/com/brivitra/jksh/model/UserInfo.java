/*
 * Single process-wide holder of the current IM user's id and user signature; both start null and
 * hold whatever the last setter call stored.
 */
package com.brivitra.jksh.model;

/**
 * 当前 IM 用户
 */
public class UserInfo {

    private static final UserInfo ourInstance = new UserInfo();

    private String id;
    private String userSig;

    private UserInfo() {
    }

    public static UserInfo getInstance() {
        return ourInstance;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }
}
