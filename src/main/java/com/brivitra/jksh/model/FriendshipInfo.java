/*
 * Caches the user's friends, keyed by id and grouped by friend group, and rebuilds the cache
 * whenever FriendshipEvent or RefreshEvent notifies. Each rebuild asks the SDK for the whole
 * friend list. On success it empties the maps and fills them again, reusing the same FriendProfile
 * object for every friend seen before, so that friend's selection survives. On failure the old
 * cache stays. Lookups read the maps directly, so they find nothing until the first request has
 * answered.
 */
package com.brivitra.jksh.model;

import com.brivitra.jksh.event.FriendshipEvent;
import com.brivitra.jksh.event.RefreshEvent;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 好友列表缓存, 随好友关系与登录刷新而更新
 */
public class FriendshipInfo implements Observer {

    private static FriendshipInfo instance;

    /**
     * Raw profiles by id; isFriend, getProfile and getProfileAvatar read only this map.
     */
    private final Map<String, TIMUserProfile> friends = new HashMap<>();
    /** The friend group names ("" is the default group), each a key of friendsByGroup. */
    private final List<String> groups = new ArrayList<>();
    /**
     * Linked, so groups come out in the order they first appeared in the friend list.
     */
    private final Map<String, List<FriendProfile>> friendsByGroup = new LinkedHashMap<>();

    private FriendshipInfo() {
        FriendshipEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);
        refresh();
    }

    public static synchronized FriendshipInfo getInstance() {
        if (instance == null) {
            instance = new FriendshipInfo();
        }
        return instance;
    }

    @Override
    public void update(Observable observable, Object data) {
        refresh();
    }

    private void refresh() {
        TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMUserProfile> list) {
                // A friend who is still a friend keeps the same FriendProfile, with the new profile data.
                Map<String, FriendProfile> kept = new HashMap<>();
                // Collected before clear() runs, since clear() empties friendsByGroup.
                for (List<FriendProfile> friendsOfGroup : friendsByGroup.values()) {
                    for (FriendProfile friend : friendsOfGroup) {
                        kept.put(friend.getIdentify(), friend);
                    }
                }
                clear();
                for (TIMUserProfile profile : list) {
                    friends.put(profile.getIdentifier(), profile);
                    // A friend in no friend group goes to the "" group, and a friend in two groups
                    // is added to both lists.
                    List<String> names = profile.getFriendGroups().isEmpty() ? Collections.singletonList("") : profile.getFriendGroups();
                    for (String name : names) {
                        if (!friendsByGroup.containsKey(name)) {
                            groups.add(name);
                            friendsByGroup.put(name, new ArrayList<FriendProfile>());
                        }
                        // Also reuses within one rebuild: a friend in groups "x" and "y" gets one
                        // FriendProfile, made at "x" and added again at "y".
                        if (!kept.containsKey(profile.getIdentifier())) {
                            kept.put(profile.getIdentifier(), new FriendProfile(profile));
                        }
                        // A reused object takes the fresh profile data here.
                        kept.get(profile.getIdentifier()).setProfile(profile);
                        friendsByGroup.get(name).add(kept.get(profile.getIdentifier()));
                    }
                }
            }
        });
    }

    public boolean isFriend(String identify) {
        return friends.containsKey(identify);
    }

    /** null for one who is no friend. */
    public FriendProfile getProfile(String identify) {
        TIMUserProfile profile = friends.get(identify);
        // Builds a new object on each call, so its selection is not that of the cached
        // FriendProfile.
        return profile == null ? null : new FriendProfile(profile);
    }

    /** The friend's face URL, null for one who is no friend. */
    public String getProfileAvatar(String identify) {
        TIMUserProfile profile = friends.get(identify);
        return profile == null ? null : profile.getFaceUrl();
    }

    /** The friends by friend group; the lists stay the same until the friends change. */
    public Map<String, List<FriendProfile>> getFriends() {
        return friendsByGroup;
    }

    public List<String> getGroups() {
        return groups;
    }

    public void clear() {
        friends.clear();
        groups.clear();
        friendsByGroup.clear();
    }
}
