/*
 * Stand-in for com.tencent.TIMConversationType of the old Tencent IM SDK, which no registry serves:
 * a one-to-one or a group conversation.
 */
package com.tencent;

public enum TIMConversationType {
    C2C, Group
}
