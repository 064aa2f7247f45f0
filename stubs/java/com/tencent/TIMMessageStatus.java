/*
 * Stand-in for com.tencent.TIMMessageStatus of the old Tencent IM SDK, which no registry serves:
 * where a message stands.
 */
package com.tencent;

public enum TIMMessageStatus {
    Sending, SendSucc, SendFail, HasDeleted
}
