/*
 * Stand-in for com.tencent.TIMMessageListener of the old Tencent IM SDK, which no registry serves:
 * receives the new messages of the logged-in user. Returning true keeps the batch from the
 * listeners added after this one.
 */
package com.tencent;

import java.util.List;

public interface TIMMessageListener {

    boolean onNewMessages(List<TIMMessage> msgs);
}
