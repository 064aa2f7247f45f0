/*
 * Relays incoming IM messages to java.util.Observable observers. A single, lazily created instance
 * registers itself with TIMManager as a message listener and notifies observers once for each
 * received message. Code can also push a message through notifyMessage. clear unregisters the
 * listener and drops the instance, so the next getInstance registers a new one.
 */
package com.brivitra.jksh.event;

import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;

import java.util.List;
import java.util.Observable;

/**
 * 消息被观察者
 */
public class MessageEvent extends Observable implements TIMMessageListener {

    /**
     * volatile ensures the double-checked creation in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile MessageEvent instance;

    private MessageEvent() {
        TIMManager.getInstance().addMessageListener(this);
    }

    public static MessageEvent getInstance() {
        if (instance == null) {
            synchronized (MessageEvent.class) {
                if (instance == null) {
                    instance = new MessageEvent();
                }
            }
        }
        return instance;
    }

    /**
     * 新消息通知
     */
    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        for (TIMMessage msg : list) {
            // setChanged must come before each notifyObservers, because Observable clears the
            // changed flag after notifying and would otherwise skip later messages in the list.
            setChanged();
            notifyObservers(msg);
        }
        return false;
    }

    /**
     * 消息通知
     */
    public void notifyMessage(TIMMessage timMessage) {
        setChanged();
        notifyObservers(timMessage);
    }

    public void clear() {
        TIMManager.getInstance().removeMessageListener(this);
        // Observers added to the dropped instance stay with it; a later getInstance creates a new
        // instance without them.
        instance = null;
    }
}
