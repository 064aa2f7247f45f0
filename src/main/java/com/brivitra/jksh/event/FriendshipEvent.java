/*
 * Forwards the SDK's friend changes to Observers through one singleton, passing the changed
 * profiles along.
 */
package com.brivitra.jksh.event;

import com.brivitra.jksh.model.FriendshipInfo;
import com.tencent.TIMFriendshipListener;
import com.tencent.TIMManager;
import com.tencent.TIMUserProfile;

import java.util.List;
import java.util.Observable;

/**
 * 好友关系被观察者
 */
public class FriendshipEvent extends Observable implements TIMFriendshipListener {

    private static final FriendshipEvent instance = new FriendshipEvent();

    private FriendshipEvent() {
    }

    public static FriendshipEvent getInstance() {
        return instance;
    }

    /**
     * Registers this as the SDK's friendship listener and creates FriendshipInfo, which observes
     * this event and so rebuilds on each change.
     */
    public void init() {
        TIMManager.getInstance().setFriendshipListener(this);
        // the friend cache follows this event from the first login on
        FriendshipInfo.getInstance();
    }

    @Override
    public void onAddFriends(List<TIMUserProfile> users) {
        // Observable only notifies after setChanged, so it is needed on every event.
        setChanged();
        notifyObservers(users);
    }

    @Override
    public void onFriendProfileUpdate(List<TIMUserProfile> users) {
        setChanged();
        notifyObservers(users);
    }
}
