/*
 * Stand-in for com.tencent.TIMRefreshListener of the old Tencent IM SDK, which no registry serves:
 * told when a login has brought the client up to date with the IM service.
 */
package com.tencent;

public interface TIMRefreshListener {

    void onRefresh();
}
