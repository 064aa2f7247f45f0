/*
 * The in-memory IM service behind the stand-in for the old Tencent IM SDK (com.tencent.TIM*, which
 * no registry serves): what the IM cloud keeps for every user (profile, friends, groups, the
 * conversations with their messages, and the messages waiting for a user who is not logged in).
 * TIMManager is its client in the app; a test acts as another user through the public methods
 * here. It sends nothing of its own: every message comes from a caller.
 */
package com.tencent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class IMService {

    private static final IMService INSTANCE = new IMService();

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Group> groups = new LinkedHashMap<>();

    public static IMService get() {
        return INSTANCE;
    }

    /** Sets a user's nick name and/or face URL (null keeps it) and tells the user's friends. */
    public synchronized void setProfile(String id, String nickName, String faceUrl) {
        User user = user(id);
        if (nickName != null) {
            user.nickName = nickName;
        }
        if (faceUrl != null) {
            user.faceUrl = faceUrl;
        }
        TIMUserProfile profile = profile(id);
        for (String friend : user.friends) {
            TIMManager.getInstance().onFriendProfileUpdate(friend, profile);
        }
    }

    /** Makes a and b friends of each other. */
    public synchronized void addFriend(String a, String b) {
        if (user(a).friends.add(b) | user(b).friends.add(a)) {
            TIMManager.getInstance().onAddFriend(a, profile(b));
            TIMManager.getInstance().onAddFriend(b, profile(a));
        }
    }

    /** Creates a group with these members. */
    public synchronized void createGroup(String groupId, String name, String... members) {
        if (groups.containsKey(groupId)) {
            throw new IllegalStateException("group " + groupId + " exists");
        }
        Group group = new Group(name);
        Collections.addAll(group.members, members);
        groups.put(groupId, group);
        for (String member : group.members) {
            TIMManager.getInstance().onGroupAdd(member, new TIMGroupBaseInfo(groupId, name));
        }
    }

    /** A one-to-one text message from one user to another. */
    public synchronized void sendText(String from, String to, String text) {
        TIMMessage msg = message(from, text);
        store(from, "c2c/" + to, msg);
        store(to, "c2c/" + from, msg);
        deliver(to, msg);
    }

    /** A text message from a member to all members of a group. */
    public synchronized void sendGroupText(String from, String groupId, String text) {
        Group group = groups.get(groupId);
        if (group == null || !group.members.contains(from)) {
            throw new IllegalStateException(from + " is not in group " + groupId);
        }
        TIMMessage msg = message(from, text);
        for (String member : group.members) {
            store(member, "group/" + groupId, msg);
            if (!member.equals(from)) {
                deliver(member, msg);
            }
        }
    }

    synchronized TIMUserProfile profile(String id) {
        User user = user(id);
        return new TIMUserProfile(id, user.nickName, user.faceUrl);
    }

    synchronized List<TIMUserProfile> friends(String id) {
        List<TIMUserProfile> list = new ArrayList<>();
        for (String friend : user(id).friends) {
            list.add(profile(friend));
        }
        return list;
    }

    synchronized List<TIMGroupBaseInfo> groups(String id) {
        List<TIMGroupBaseInfo> list = new ArrayList<>();
        for (Map.Entry<String, Group> e : groups.entrySet()) {
            if (e.getValue().members.contains(id)) {
                list.add(new TIMGroupBaseInfo(e.getKey(), e.getValue().name));
            }
        }
        return list;
    }

    /** The messages kept for a user who was not logged in, handed over once. */
    synchronized List<TIMMessage> takePending(String id) {
        List<TIMMessage> pending = new ArrayList<>(user(id).pending);
        user(id).pending.clear();
        return pending;
    }

    synchronized void keepPending(String id, List<TIMMessage> msgs) {
        user(id).pending.addAll(0, msgs);
    }

    private TIMMessage message(String from, String text) {
        List<TIMElem> elems = new ArrayList<>();
        elems.add(new TIMTextElem(text));
        return new TIMMessage(profile(from), elems, System.currentTimeMillis() / 1000);
    }

    private void store(String owner, String conversation, TIMMessage msg) {
        Map<String, List<TIMMessage>> conversations = user(owner).conversations;
        if (!conversations.containsKey(conversation)) {
            conversations.put(conversation, new ArrayList<>());
        }
        conversations.get(conversation).add(msg);
    }

    private void deliver(String to, TIMMessage msg) {
        if (!TIMManager.getInstance().onNewMessage(to, msg)) {
            user(to).pending.add(msg);
        }
    }

    private User user(String id) {
        User user = users.get(id);
        if (user == null) {
            user = new User();
            users.put(id, user);
        }
        return user;
    }

    private static final class User {
        String nickName = "";
        String faceUrl = "";
        final Set<String> friends = new LinkedHashSet<>();
        final Map<String, List<TIMMessage>> conversations = new LinkedHashMap<>();
        final List<TIMMessage> pending = new ArrayList<>();
    }

    private static final class Group {
        final String name;
        final Set<String> members = new LinkedHashSet<>();

        Group(String name) {
            this.name = name;
        }
    }
}
