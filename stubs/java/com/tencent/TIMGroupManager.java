/*
 * Stand-in for com.tencent.TIMGroupManager of the old Tencent IM SDK, which no registry serves: the
 * groups of the logged-in user and their members, as the in-memory IMService keeps them. Answers
 * arrive on the main thread; without a logged-in user the calls fail.
 */
package com.tencent;

import java.util.ArrayList;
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

    /** The members of a group the logged-in user is in. */
    public void getGroupMembers(String groupId, TIMValueCallBack<List<TIMGroupMemberInfo>> cb) {
        TIMManager.post(() -> {
            try {
                List<TIMGroupMemberInfo> members = new ArrayList<>();
                for (String member : IMService.get().members(TIMManager.getInstance().loginUser(), groupId)) {
                    members.add(new TIMGroupMemberInfo(member));
                }
                cb.onSuccess(members);
            } catch (IMService.Refusal refusal) {
                cb.onError(refusal.code, refusal.getMessage());
            }
        });
    }
}
