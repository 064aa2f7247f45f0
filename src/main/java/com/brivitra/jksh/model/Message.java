package com.brivitra.jksh.model;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.brivitra.jksh.adapters.ChatAdapter;
import com.brivitra.jksh.utils.TimeUtil;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageStatus;

/**
 * 消息数据基类: one IM message and how its row in the chat shows it.
 */
public abstract class Message {

    /**
     * A time header is shown above a message that comes more than this many seconds after the one
     * before it.
     */
    public static final long TIME_SPACING = 5 * 60;

    protected TIMMessage message;
    private boolean hasTime;
    private String desc;

    public TIMMessage getMessage() {
        return message;
    }

    public abstract void showMessage(ChatAdapter.ViewHolder viewHolder, Context context);

    public abstract String getSummary();

    public abstract void save();

    /**
     * @param previous the message shown before this one, null for the first
     */
    public void setHasTime(TIMMessage previous) {
        hasTime = previous == null || message.timestamp() - previous.timestamp() > TIME_SPACING;
    }

    public boolean isSelf() {
        return message.isSelf();
    }

    public boolean isSendFail() {
        return message.status() == TIMMessageStatus.SendFail;
    }

    public void remove() {
        message.remove();
    }

    /** A note shown under the bubble of an own message. */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAvater() {
        return message.getSenderProfile() == null ? null : message.getSenderProfile().getFaceUrl();
    }

    /**
     * Shows the side of the row that the sender stands on, the time header and the note, and
     * empties both bubbles for the message's own views.
     */
    protected void clearView(ChatAdapter.ViewHolder viewHolder) {
        viewHolder.systemMessageView.setVisibility(hasTime ? View.VISIBLE : View.GONE);
        viewHolder.systemMessageView.setText(TimeUtil.formatTime(message.timestamp()));
        viewHolder.leftPanel.setVisibility(isSelf() ? View.GONE : View.VISIBLE);
        viewHolder.rightPanel.setVisibility(isSelf() ? View.VISIBLE : View.GONE);
        viewHolder.leftMessage.removeAllViews();
        viewHolder.leftMessage.setOnClickListener(null);
        viewHolder.rightMessage.removeAllViews();
        viewHolder.rightMessage.setOnClickListener(null);
        viewHolder.rightHbMessage.removeAllViews();
        viewHolder.rightHbMessage.setOnClickListener(null);
        viewHolder.rightMessage.setVisibility(View.VISIBLE);
        viewHolder.rightAvatar.setVisibility(View.VISIBLE);
        viewHolder.rightHbMessage.setVisibility(View.GONE);
        viewHolder.rightHbAvatar.setVisibility(View.GONE);
        viewHolder.rightDescView.setVisibility(desc == null ? View.GONE : View.VISIBLE);
        viewHolder.rightDescView.setText(desc);
    }

    /**
     * @param kind 0 for a message bubble, 1 for a red packet (own packets have a bubble of their
     *             own)
     */
    protected RelativeLayout getBubbleView(ChatAdapter.ViewHolder viewHolder, int kind) {
        if (!isSelf()) {
            return viewHolder.leftMessage;
        }
        if (kind == 1) {
            viewHolder.rightMessage.setVisibility(View.GONE);
            viewHolder.rightAvatar.setVisibility(View.GONE);
            viewHolder.rightHbMessage.setVisibility(View.VISIBLE);
            viewHolder.rightHbAvatar.setVisibility(View.VISIBLE);
            return viewHolder.rightHbMessage;
        }
        return viewHolder.rightMessage;
    }

    /** The sending spinner or the failure mark of an own message. */
    protected void showStatus(ChatAdapter.ViewHolder viewHolder) {
        viewHolder.sendingProgress.setVisibility(message.status() == TIMMessageStatus.Sending ? View.VISIBLE : View.GONE);
        viewHolder.sendErrorView.setVisibility(message.status() == TIMMessageStatus.SendFail ? View.VISIBLE : View.GONE);
    }
}
