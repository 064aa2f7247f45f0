/*
 * Adapts a TIMConversation to the Conversation base so a conversation list can show it. The
 * constructor copies the conversation's type and peer into the inherited type and identify fields.
 * Names and avatar URIs are then looked up by identify in GroupInfo or FriendshipInfo, depending
 * on that type. The caller supplies the newest message through setLastMessage, and the summary and
 * time methods compare its timestamp with any draft so the newer one wins. Unread counts and read
 * marking go straight to the wrapped conversation.
 */
package com.brivitra.jksh.model;

import android.content.Context;
import android.text.TextUtils;

import com.brivitra.jksh.R;
import com.brivitra.jksh.activity.ChatActivity;
import com.brivitra.jksh.utils.TimeUtil;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;

/**
 * 普通会话（单聊或群聊），包装一个 TIMConversation
 */
public class NomalConversation extends Conversation {

    /**
     * Wrapped conversation; the draft, unread count and type are read from it on every call rather
     * than cached.
     */
    private TIMConversation conversation;
    /**
     * Null until setLastMessage is called; while null, the summary is empty and the time is 0
     * unless a draft exists.
     */
    private Message lastMessage;

    public NomalConversation(TIMConversation conversation) {
        this.conversation = conversation;
        this.type = conversation.getType();
        identify = conversation.getPeer();
    }

    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
    }

    @Override
    public int getAvatar() {
        // C2C and Group map to bundled default heads; any other type yields 0, which is not a
        // drawable resource.
        switch (type) {
            case C2C:
                return R.drawable.head_other;
            case Group:
                return R.drawable.head_group;
            default:
                return 0;
        }
    }

    @Override
    public String getAvatarUri() {
        // On an empty lookup the inherited avatar field is left alone, so a URI found earlier is
        // still returned after a later miss.
        if (type == TIMConversationType.Group) {
            if (!TextUtils.isEmpty(GroupInfo.getInstance().getGroupAvater(identify))) {
                avatar = GroupInfo.getInstance().getGroupAvater(identify);
            }
        } else {
            if (!TextUtils.isEmpty(FriendshipInfo.getInstance().getProfileAvatar(identify))) {
                avatar = FriendshipInfo.getInstance().getProfileAvatar(identify);
            }
        }
        return avatar;
    }


    /**
     * 跳转到会话详情界面
     *
     * @param context 起源
     */
    @Override
    public void navToDetail(Context context) {
        ChatActivity.start(context, identify, type);
    }

    /**
     * 获取最后一条消息的摘要
     *
     * @return 消息摘要
     */
    @Override
    public String getLastMessageSummary() {
        if (conversation.hasDraft()) {
            TextMessage draft = new TextMessage(conversation.getDraft());
            // Ties go to the message: if both timestamps are 1000, the message summary is shown,
            // not the draft.
            if (lastMessage != null && lastMessage.getMessage().timestamp() >= conversation.getDraft().getTimestamp())
                return lastMessage.getSummary();
            else
                return TimeUtil.context.getString(R.string.conversation_draft) + draft.getSummary();
        } else {
            if (lastMessage == null) return "";
            else return lastMessage.getSummary();
        }
    }

    /**
     * 获取会话名称，群聊取群名，单聊取好友名，取不到时使用identify
     *
     * @return 会话名称
     */
    @Override
    public String getName() {
        if (type == TIMConversationType.Group) {
            name = GroupInfo.getInstance().getGroupName(identify);
            // An empty group name falls back to the peer id.
            if (name.equals("")) {
                name = identify;
            }
        } else {
            FriendProfile profile = FriendshipInfo.getInstance().getProfile(identify);
            // With no friend profile, the peer id is used as the name.
            name = null == profile ? identify : profile.getName();
        }
        return name;
    }

    /**
     * @return 未读消息数目
     */
    @Override
    public long getUnreadNum() {
        if (conversation == null) return 0;
        return conversation.getUnreadMessageNum();
    }

    @Override
    public void readAllMessage() {
        if (conversation != null) conversation.setReadMessage();
    }


    /**
     * 获取最后一条消息的时间
     *
     * @return 最后一条消息的时间
     */
    @Override
    public long getLastMessageTime() {
        // Same rule as the summary: the later of the message and draft timestamps, with the
        // message winning ties; with neither present, 0.
        if (conversation.hasDraft()) {
            if (lastMessage != null && lastMessage.getMessage().timestamp() >= conversation.getDraft().getTimestamp())
                return lastMessage.getMessage().timestamp();
            else
                return conversation.getDraft().getTimestamp();
        } else {
            if (lastMessage == null) return 0;
            else return lastMessage.getMessage().timestamp();
        }
    }

    /**
     * @return 是群聊还是单聊
     */
    @Override
    public TIMConversationType getType() {
        // Reads the type from the wrapped conversation, not from the field copied in the
        // constructor.
        return conversation.getType();
    }


}
