package com.brivitra.jksh.model;

import android.content.Context;

import com.tencent.TIMConversationType;

/**
 * 会话数据基类: one row of the conversation list. Conversations sort newest first, by the time of
 * their last message.
 */
public abstract class Conversation implements Comparable<Conversation> {

    protected TIMConversationType type;
    protected String identify;
    protected String avatar;
    protected String name;

    /** The drawable shown for this kind of conversation. */
    public abstract int getAvatar();

    public abstract String getAvatarUri();

    /** Opens the conversation. */
    public abstract void navToDetail(Context context);

    public abstract String getLastMessageSummary();

    public abstract String getName();

    public abstract long getUnreadNum();

    /** Marks all of the conversation's messages read. */
    public abstract void readAllMessage();

    /** Seconds since the epoch. */
    public abstract long getLastMessageTime();

    public abstract TIMConversationType getType();

    @Override
    public int compareTo(Conversation another) {
        return Long.compare(another.getLastMessageTime(), getLastMessageTime());
    }
}
