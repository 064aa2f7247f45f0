/*
 * Stand-in for com.tencent.TIMFriendshipManager of the old Tencent IM SDK, which no registry serves:
 * the logged-in user's profile, friends and friend requests, and other users' profiles, as the
 * in-memory IMService keeps them. Answers arrive on the main thread; without a logged-in user the
 * calls on the user's own data fail.
 */
package com.tencent;

import java.util.ArrayList;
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

    public void getUsersProfile(List<String> users, TIMValueCallBack<List<TIMUserProfile>> cb) {
        TIMManager.post(() -> {
            List<TIMUserProfile> list = new ArrayList<>();
            for (String user : users) {
                list.add(IMService.get().profile(user));
            }
            cb.onSuccess(list);
        });
    }

    /** Asks identifier to become a friend; the service keeps the request until it is taken up. */
    public void addFriend(String identifier, String wording, TIMCallBack cb) {
        TIMManager.post(() -> {
            String user = TIMManager.getInstance().loginUser();
            try {
                if (user == null) {
                    throw new IMService.Refusal(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                }
                IMService.get().requestFriend(user, identifier, wording);
                cb.onSuccess();
            } catch (IMService.Refusal refusal) {
                cb.onError(refusal.code, refusal.getMessage());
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
