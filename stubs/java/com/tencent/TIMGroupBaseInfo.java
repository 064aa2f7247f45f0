/*
 * Stand-in for com.tencent.TIMGroupBaseInfo of the old Tencent IM SDK, which no registry serves: a
 * group the logged-in user belongs to.
 */
package com.tencent;

public class TIMGroupBaseInfo {

    private final String groupId;
    private final String groupName;

    TIMGroupBaseInfo(String groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    /** Groups made through this service carry no face picture: nothing in the app sets one. */
    public String getFaceUrl() {
        return "";
    }
}
