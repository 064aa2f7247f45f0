/*
 * Contract shared by group and friend entries, so one list can show a name, a drawable or URL
 * avatar, a description and a member count, and can open a detail screen on click.
 */
package com.brivitra.jksh.model;

import android.content.Context;

public interface ProfileSummary {
    /**
     * 获取群组名称或者好友备注名
     */
    String getName();

    /**
     * 获取群组头像或者好友头像
     */
    int getAvatarRes();

    /**
     * 获取描述
     */
    String getDescription();

    /**
     * 获取用户标识
     */
    String getIdentify();

    /**
     * 点击跳转事件
     *
     * @param activity 起源Activity
     */
    void onClick(Context activity);

    /**
     * 获取群组成员数，群组特有
     */
    long getMumberNum();

    String getAvatarUrl();
}
