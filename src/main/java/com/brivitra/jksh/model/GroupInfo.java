/*
 * Caches the user's groups by group id and rebuilds the map whenever GroupEvent or RefreshEvent
 * notifies. Each rebuild fetches the whole group list. On success the map is cleared and refilled;
 * on failure it is left as it was. The name and face lookups return "" for any id not in the map,
 * including before the first fetch answers.
 */
package com.brivitra.jksh.model;

import com.brivitra.jksh.event.GroupEvent;
import com.brivitra.jksh.event.RefreshEvent;
import com.tencent.TIMGroupBaseInfo;
import com.tencent.TIMGroupManager;
import com.tencent.TIMValueCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 群组缓存, 随群组变化与登录刷新而更新
 */
public class GroupInfo implements Observer {

    private static GroupInfo instance;

    private final Map<String, TIMGroupBaseInfo> groups = new HashMap<>();

    private GroupInfo() {
        GroupEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);
        // The first fetch starts as soon as the singleton is made, which GroupEvent.init does.
        refresh();
    }

    public static synchronized GroupInfo getInstance() {
        if (instance == null) {
            instance = new GroupInfo();
        }
        return instance;
    }

    @Override
    public void update(Observable observable, Object data) {
        refresh();
    }

    private void refresh() {
        TIMGroupManager.getInstance().getGroupList(new TIMValueCallBack<List<TIMGroupBaseInfo>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMGroupBaseInfo> list) {
                // Cleared only on success, so groups missing from the new list are dropped, while
                // a failed fetch keeps the old map.
                groups.clear();
                for (TIMGroupBaseInfo group : list) {
                    groups.put(group.getGroupId(), group);
                }
            }
        });
    }

    /**
     * @return the group's name, "" if the user is in no such group
     */
    public String getGroupName(String identify) {
        TIMGroupBaseInfo group = groups.get(identify);
        return group == null ? "" : group.getGroupName();
    }

    /** The group's face URL, "" if the user is in no such group. */
    public String getGroupAvater(String identify) {
        TIMGroupBaseInfo group = groups.get(identify);
        return group == null ? "" : group.getFaceUrl();
    }

    public void clear() {
        groups.clear();
    }
}
