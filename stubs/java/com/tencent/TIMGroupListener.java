/*
 * Stand-in for the group listener of the old Tencent IM SDK (com.tencent.TIM*), which no registry
 * serves: told when the logged-in user joins a group.
 */
package com.tencent;

public interface TIMGroupListener {

    void onGroupAdd(TIMGroupBaseInfo group);
}
