/*
 * Stand-in for com.tencent.TIMFriendshipManager of the old Tencent IM SDK, which no registry serves:
 * the logged-in user's profile and friends, as the in-memory IMService keeps them. Answers arrive
 * on the main thread; without a logged-in user every call fails.
 */
package com.tencent;

import java.util.List;

public class TIMFriendshipManager {

    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void setNickName(String nickName, TIMCallBack cb) {
        setProfile(nickName, null, cb);
    }

    public void setFaceUrl(String faceUrl, TIMCallBack cb) {
        setProfile(null, faceUrl, cb);
    }

    public void getSelfProfile(TIMValueCallBack<TIMUserProfile> cb) {
        TIMManager.post(() -> {
            String user = TIMManager.getInstance().loginUser();
            if (user == null) {
                cb.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            } else {
                cb.onSuccess(IMService.get().profile(user));
            }
        });
    }

    public void getFriendList(TIMValueCallBack<List<TIMUserProfile>> cb) {
        TIMManager.post(() -> {
            String user = TIMManager.getInstance().loginUser();
            if (user == null) {
                cb.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            } else {
                cb.onSuccess(IMService.get().friends(user));
            }
        });
    }

    private void setProfile(String nickName, String faceUrl, TIMCallBack cb) {
        TIMManager.post(() -> {
            String user = TIMManager.getInstance().loginUser();
            if (user == null) {
                cb.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            } else {
                IMService.get().setProfile(user, nickName, faceUrl);
                cb.onSuccess();
            }
        });
    }
}
