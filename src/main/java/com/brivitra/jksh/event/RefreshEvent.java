/*
 * Relays the SDK's refresh after login to Observers through a lazily made singleton.
 */
package com.brivitra.jksh.event;

import com.tencent.TIMManager;
import com.tencent.TIMRefreshListener;

import java.util.Observable;

/**
 * 登录后数据刷新被观察者
 */
public class RefreshEvent extends Observable implements TIMRefreshListener {

    private static RefreshEvent instance;

    /**
     * The SDK hook is set on the first getInstance, so adding any observer through it also
     * registers the listener.
     */
    private RefreshEvent() {
        TIMManager.getInstance().setRefreshListener(this);
    }

    public static synchronized RefreshEvent getInstance() {
        if (instance == null) {
            instance = new RefreshEvent();
        }
        return instance;
    }

    @Override
    public void onRefresh() {
        setChanged();
        notifyObservers();
    }
}
