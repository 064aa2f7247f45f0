/*
 * Stand-in for com.tencent.TIMGroupMemberInfo of the old Tencent IM SDK, which no registry serves:
 * one member of a group.
 */
package com.tencent;

public class TIMGroupMemberInfo {

    private final String user;

    TIMGroupMemberInfo(String user) {
        this.user = user;
    }

    public String getUser() {
        return user;
    }
}
