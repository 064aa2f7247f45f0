/*
 * Stand-in for com.tencent.TIMMessageDraft of the old Tencent IM SDK, which no registry serves: the
 * unsent input the service keeps for a conversation.
 */
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMMessageDraft {

    private final List<TIMElem> elems = new ArrayList<>();
    private final long timestamp = IMService.get().now();

    public void addElem(TIMElem elem) {
        elems.add(elem);
    }

    public List<TIMElem> getElems() {
        return elems;
    }

    /** Seconds since the epoch, when the draft was made. */
    public long getTimestamp() {
        return timestamp;
    }
}
