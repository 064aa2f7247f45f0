/*
 * Stand-in for com.tencent.TIMMessage of the old Tencent IM SDK, which no registry serves: a message
 * as the app builds it, and as the IM service keeps and delivers it. Each user's store holds a copy
 * of its own.
 */
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {

    private static long lastId;

    private final long uniqueId;
    private final List<TIMElem> elems;
    private String sender;
    private TIMUserProfile senderProfile;
    private long timestamp;
    TIMMessageStatus status = TIMMessageStatus.Sending;
    /** The conversation as the user who keeps this copy sees it. */
    TIMConversation conversation;
    String owner;

    public TIMMessage() {
        this(new ArrayList<>(), nextId());
    }

    private TIMMessage(List<TIMElem> elems, long uniqueId) {
        this.elems = elems;
        this.uniqueId = uniqueId;
    }

    private static synchronized long nextId() {
        return ++lastId;
    }

    /** Sets the sender and the time as the service accepts the message. */
    void prepare(TIMUserProfile senderProfile, long timestamp, TIMConversation conversation) {
        this.sender = senderProfile.getIdentifier();
        this.senderProfile = senderProfile;
        this.timestamp = timestamp;
        this.conversation = conversation;
        status = TIMMessageStatus.Sending;
    }

    /** The copy another user receives, in that user's view of the conversation. */
    TIMMessage copyFor(String owner, TIMConversation conversation) {
        TIMMessage copy = new TIMMessage(elems, uniqueId);
        copy.prepare(senderProfile, timestamp, conversation);
        copy.status = TIMMessageStatus.SendSucc;
        copy.owner = owner;
        return copy;
    }

    public int addElement(TIMElem elem) {
        elems.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elems.size();
    }

    public TIMElem getElement(int i) {
        return elems.get(i);
    }

    public String getSender() {
        return sender;
    }

    /** The sender's profile when the message was sent. */
    public TIMUserProfile getSenderProfile() {
        return senderProfile;
    }

    /** Seconds since the epoch. */
    public long timestamp() {
        return timestamp;
    }

    public TIMMessageStatus status() {
        return status;
    }

    /** True for the logged-in user's own messages (and for one not sent yet). */
    public boolean isSelf() {
        return sender == null || sender.equals(TIMManager.getInstance().loginUser());
    }

    public long getMsgUniqueId() {
        return uniqueId;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    /** Deletes the message from its owner's store. */
    public boolean remove() {
        status = TIMMessageStatus.HasDeleted;
        IMService.get().remove(this);
        return true;
    }
}
