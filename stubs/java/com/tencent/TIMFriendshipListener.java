/*
 * Stand-in for the friendship listener of the old Tencent IM SDK (com.tencent.TIM*), which no
 * registry serves: told when the logged-in user's friend list or a friend's profile changes.
 */
package com.tencent;

import java.util.List;

public interface TIMFriendshipListener {

    void onAddFriends(List<TIMUserProfile> users);

    void onFriendProfileUpdate(List<TIMUserProfile> users);
}
