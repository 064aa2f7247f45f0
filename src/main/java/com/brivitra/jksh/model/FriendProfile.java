package com.brivitra.jksh.model;

import android.text.TextUtils;

import com.tencent.TIMUserProfile;

/**
 * 好友资料
 */
public class FriendProfile {

    private TIMUserProfile profile;
    private boolean selected;

    public FriendProfile(TIMUserProfile profile) {
        this.profile = profile;
    }

    /** The friend's profile as the last refresh of the friend list read it. */
    void setProfile(TIMUserProfile profile) {
        this.profile = profile;
    }

    public String getIdentify() {
        return profile.getIdentifier();
    }

    /** The nick name, or the id for a friend without one. */
    public String getName() {
        return TextUtils.isEmpty(profile.getNickName()) ? profile.getIdentifier() : profile.getNickName();
    }

    public String getAvatarUrl() {
        return profile.getFaceUrl();
    }

    /** Checked in a choice of friends. */
    public boolean isSelected() {
        return selected;
    }

    public void setIsSelected(boolean selected) {
        this.selected = selected;
    }
}
