/*
 * Asks the Tencent IM group manager for information on a fixed list of group ids and shows the
 * result in a GroupInfoView. The presenter is itself the callback. After construction, call
 * fetchGroupInfo to start the query.
 */
package com.brivitra.jksh.presenter;

import com.brivitra.jksh.viewfeatures.GroupInfoView;
import com.tencent.TIMGroupDetailInfo;
import com.tencent.TIMGroupManager;
import com.tencent.TIMValueCallBack;

import java.util.List;

public class GroupInfoPresenter implements TIMValueCallBack<List<TIMGroupDetailInfo>> {

    private GroupInfoView view;
    private boolean detailed;
    private List<String> groupIds;

    /**
     * 初始化群组展示的内容
     *
     * @param view   展示的群组视图
     * @param groups 群组id列表
     * @param detail 是否获取详细资料
     */
    public GroupInfoPresenter(GroupInfoView view, List<String> groups, boolean detail) {
        this.view = view;
        detailed = detail;
        groupIds = groups;
    }


    /**
     * 获取群资料（详细或公开）
     */
    public void fetchGroupInfo() {
        // The flag set at construction picks the detailed or the public query, and both results
        // arrive in onSuccess as a List<TIMGroupDetailInfo>.
        if (detailed) {
            TIMGroupManager.getInstance().getGroupDetailInfo(groupIds, this);
        } else {
            TIMGroupManager.getInstance().getGroupPublicInfo(groupIds, this);
        }
    }

    @Override
    public void onError(int code, String msg) {
    }

    @Override
    public void onSuccess(List<TIMGroupDetailInfo> groupInfos) {
        view.showGroupInfo(groupInfos);
    }
}
