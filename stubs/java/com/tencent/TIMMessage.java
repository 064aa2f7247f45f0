/*
 * Stand-in for com.tencent.TIMMessage of the old Tencent IM SDK, which no registry serves: a message
 * as the IM service keeps and delivers it.
 */
package com.tencent;

import java.util.List;

public class TIMMessage {

    private final String sender;
    private final TIMUserProfile senderProfile;
    private final List<TIMElem> elems;
    private final long timestamp;

    TIMMessage(TIMUserProfile senderProfile, List<TIMElem> elems, long timestamp) {
        this.sender = senderProfile.getIdentifier();
        this.senderProfile = senderProfile;
        this.elems = elems;
        this.timestamp = timestamp;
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

    public int getElementCount() {
        return elems.size();
    }

    public TIMElem getElement(int i) {
        return elems.get(i);
    }
}
