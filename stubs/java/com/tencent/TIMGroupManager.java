/*
 * Stand-in for com.tencent.TIMGroupManager of the old Tencent IM SDK, which no registry serves: the
 * groups of the logged-in user, as the in-memory IMService keeps them. Answers arrive on the main
 * thread; without a logged-in user the call fails.
 */
package com.tencent;

import java.util.List;

public class TIMGroupManager {

    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void getGroupList(TIMValueCallBack<List<TIMGroupBaseInfo>> cb) {
        TIMManager.post(() -> {
            String user = TIMManager.getInstance().loginUser();
            if (user == null) {
                cb.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            } else {
                cb.onSuccess(IMService.get().groups(user));
            }
        });
    }
}
