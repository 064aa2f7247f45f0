/*
 * Logs a user into the IM service with an identifier and a signature through the TIMManager
 * singleton, and logs out through the same singleton. Both outcomes reach the caller only through
 * the callback.
 */
package com.brivitra.jksh.business;

import com.tencent.TIMCallBack;
import com.tencent.TIMManager;
import com.tencent.TIMUser;

/**
 * 登录业务逻辑实现
 */
public class LoginBusiness {
    private LoginBusiness() {
    }

    /**
     * 使用id+sig登录
     */
    public static void login2(String id, String userSig, TIMCallBack cb) {
        // If either argument is null, the method returns without calling cb, so the caller gets
        // neither a success nor an error callback.
        if (id == null || userSig == null) {
            return;
        }
        //构造登录用户对象
        TIMUser user = new TIMUser();
        user.setAccountType(String.valueOf(28910));
        // The app id set here as text must match the number passed to login below.
        user.setAppIdAt3rd(String.valueOf(1400097444));
        user.setIdentifier(id);

        //登录
        TIMManager.getInstance().login(1400097444, user, userSig, cb);
    }

    /**
     * 退出登录
     */
    public static void logout(TIMCallBack timCallBack) {
        TIMManager.getInstance().logout(timCallBack);
    }
}
