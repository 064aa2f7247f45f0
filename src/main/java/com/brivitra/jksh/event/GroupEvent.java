/*
 * Forwards each group the user joins to Observers through one singleton.
 */
package com.brivitra.jksh.event;

import com.brivitra.jksh.model.GroupInfo;
import com.tencent.TIMGroupBaseInfo;
import com.tencent.TIMGroupListener;
import com.tencent.TIMManager;

import java.util.Observable;

/**
 * 群组被观察者
 */
public class GroupEvent extends Observable implements TIMGroupListener {

    private static final GroupEvent instance = new GroupEvent();

    private GroupEvent() {
    }

    public static GroupEvent getInstance() {
        return instance;
    }

    /**
     * Registers with the SDK and creates GroupInfo, which observes this event.
     */
    public void init() {
        TIMManager.getInstance().setGroupListener(this);
        // the group cache follows this event from the first login on
        GroupInfo.getInstance();
    }

    @Override
    public void onGroupAdd(TIMGroupBaseInfo group) {
        // notifyObservers does nothing unless setChanged was called first.
        setChanged();
        notifyObservers(group);
    }
}
