/*
 * Stand-in for com.tencent.TIMUserProfile of the old Tencent IM SDK, which no registry serves: a
 * user's profile as the IM service held it when it was read.
 */
package com.tencent;

import java.util.Collections;
import java.util.List;

public class TIMUserProfile {

    private final String identifier;
    private final String nickName;
    private final String faceUrl;
    /** For a friend in a friend list: the friend group the list's owner put this friend in. */
    String friendGroup = "";

    TIMUserProfile(String identifier, String nickName, String faceUrl) {
        this.identifier = identifier;
        this.nickName = nickName;
        this.faceUrl = faceUrl;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /** The friend groups of a friend in a friend list; none for the default group. */
    public List<String> getFriendGroups() {
        return friendGroup.isEmpty() ? Collections.<String>emptyList() : Collections.singletonList(friendGroup);
    }
}
