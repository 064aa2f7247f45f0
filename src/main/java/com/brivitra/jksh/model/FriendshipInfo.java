package com.brivitra.jksh.model;

import com.brivitra.jksh.event.FriendshipEvent;
import com.brivitra.jksh.event.RefreshEvent;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 好友列表缓存, 随好友关系与登录刷新而更新
 */
public class FriendshipInfo implements Observer {

    private static FriendshipInfo instance;

    private final Map<String, TIMUserProfile> friends = new HashMap<>();

    private FriendshipInfo() {
        FriendshipEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);
        refresh();
    }

    public static synchronized FriendshipInfo getInstance() {
        if (instance == null) {
            instance = new FriendshipInfo();
        }
        return instance;
    }

    @Override
    public void update(Observable observable, Object data) {
        refresh();
    }

    private void refresh() {
        TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMUserProfile> list) {
                friends.clear();
                for (TIMUserProfile profile : list) {
                    friends.put(profile.getIdentifier(), profile);
                }
            }
        });
    }

    public boolean isFriend(String identify) {
        return friends.containsKey(identify);
    }

    /** null for one who is no friend. */
    public FriendProfile getProfile(String identify) {
        TIMUserProfile profile = friends.get(identify);
        return profile == null ? null : new FriendProfile(profile);
    }

    public void clear() {
        friends.clear();
    }
}
