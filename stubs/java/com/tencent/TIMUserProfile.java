/*
 * Stand-in for com.tencent.TIMUserProfile of the old Tencent IM SDK, which no registry serves: a
 * user's profile as the IM service held it when it was read.
 */
package com.tencent;

public class TIMUserProfile {

    private final String identifier;
    private final String nickName;
    private final String faceUrl;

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
}
