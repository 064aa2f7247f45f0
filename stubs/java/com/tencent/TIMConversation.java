/*
 * Stand-in for com.tencent.TIMConversation of the old Tencent IM SDK, which no registry serves: the
 * logged-in user's conversation with a user or a group, as the in-memory IMService keeps it
 * (messages, draft, unread count). Sends and history arrive on the main thread.
 */
package com.tencent;

import java.util.List;

public class TIMConversation {

    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    String key() {
        return (type == TIMConversationType.Group ? "group/" : "c2c/") + peer;
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        send(msg, false, cb);
    }

    /** Reaches only members who are logged in now, and is kept nowhere. */
    public void sendOnlineMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        send(msg, true, cb);
    }

    private void send(TIMMessage msg, boolean online, TIMValueCallBack<TIMMessage> cb) {
        String user = TIMManager.getInstance().loginUser();
        if (user != null) {
            msg.prepare(IMService.get().profile(user), IMService.get().now(), this);
        }
        msg.conversation = this;
        TIMManager.post(() -> {
            IMService.Refusal refusal = user == null
                    ? new IMService.Refusal(TIMManager.ERR_NOT_LOGGED_IN, "not logged in")
                    : IMService.get().post(user, type, peer, msg, online);
            if (refusal == null) {
                msg.status = TIMMessageStatus.SendSucc;
                cb.onSuccess(msg);
            } else {
                msg.status = TIMMessageStatus.SendFail;
                cb.onError(refusal.code, refusal.getMessage());
            }
        });
    }

    /**
     * Up to count messages before last (the newest ones when last is null), newest first.
     */
    public void getMessage(int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> cb) {
        String user = TIMManager.getInstance().loginUser();
        TIMManager.post(() -> {
            if (user == null) {
                cb.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            } else {
                cb.onSuccess(IMService.get().history(user, key(), count, last));
            }
        });
    }

    public boolean hasDraft() {
        return getDraft() != null;
    }

    public TIMMessageDraft getDraft() {
        return IMService.get().draft(TIMManager.getInstance().loginUser(), key());
    }

    /** null clears the draft. */
    public void setDraft(TIMMessageDraft draft) {
        IMService.get().setDraft(TIMManager.getInstance().loginUser(), key(), draft);
    }

    public long getUnreadMessageNum() {
        return IMService.get().unread(TIMManager.getInstance().loginUser(), key());
    }

    public void setReadMessage() {
        IMService.get().read(TIMManager.getInstance().loginUser(), key());
    }
}
