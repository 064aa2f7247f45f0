package com.brivitra.jksh.model;

import android.text.TextUtils;

import com.tencent.TIMUserProfile;

import java.io.Serializable;

/**
 * 群成员资料
 */
public class GroupMemberProfile implements Serializable {

    private final String name;

    public GroupMemberProfile(TIMUserProfile profile) {
        name = TextUtils.isEmpty(profile.getNickName()) ? profile.getIdentifier() : profile.getNickName();
    }

    /** The nick name, or the id for a member without one. */
    public String getName() {
        return name;
    }
}
