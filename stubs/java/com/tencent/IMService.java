/*
 * The in-memory IM service behind the stand-in for the old Tencent IM SDK (com.tencent.TIM*, which
 * no registry serves): what the IM cloud keeps for every user (profile, friends, groups, the
 * conversations with their messages, and the messages waiting for a user who is not logged in).
 * TIMManager is its client in the app; a test acts as another user through the public methods
 * here. It sends nothing of its own: every message comes from a caller. Each user keeps a copy of
 * a message; a group message is refused to a non-member, and a text holding a word blocked with
 * blockWord is refused with code 80001.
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
    private final Set<String> blockedWords = new LinkedHashSet<>();
    private long clockShift;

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

    /** Puts friend in one of id's friend groups ("" for the default group). */
    public synchronized void setFriendGroup(String id, String friend, String group) {
        user(id).friendGroups.put(friend, group);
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
    public void sendText(String from, String to, String text) {
        send(from, TIMConversationType.C2C, to, text(text), false);
    }

    /** A text message from a member to all members of a group. */
    public void sendGroupText(String from, String groupId, String text) {
        send(from, TIMConversationType.Group, groupId, text(text), false);
    }

    /**
     * Any message from a user to a one-to-one or group conversation; an online one reaches only
     * those logged in now and is kept nowhere.
     */
    public synchronized void send(String from, TIMConversationType type, String peer, TIMMessage msg, boolean online) {
        msg.prepare(profile(from), now(), new TIMConversation(type, peer));
        Refusal refusal = post(from, type, peer, msg, online);
        if (refusal != null) {
            throw new IllegalStateException(refusal.getMessage());
        }
    }

    /** Texts holding this word are refused, as the IM cloud's word filter does. */
    public synchronized void blockWord(String word) {
        blockedWords.add(word);
    }

    /** Lets time pass on the service's clock. */
    public synchronized void passTime(long seconds) {
        clockShift += seconds;
    }

    /** The user takes up a friend request from requester: both become friends. */
    public synchronized void acceptFriend(String id, String requester) {
        if (user(id).requests.remove(requester) == null) {
            throw new IllegalStateException("no request from " + requester + " to " + id);
        }
        addFriend(id, requester);
    }

    synchronized long now() {
        return System.currentTimeMillis() / 1000 + clockShift;
    }

    /** Stores and delivers a prepared message; the refusal, or null once it is accepted. */
    synchronized Refusal post(String from, TIMConversationType type, String peer, TIMMessage msg, boolean online) {
        for (int i = 0; i < msg.getElementCount(); i++) {
            for (String word : blockedWords) {
                if (msg.getElement(i) instanceof TIMTextElem && ((TIMTextElem) msg.getElement(i)).getText().contains(word)) {
                    return new Refusal(80001, "the text holds a blocked word");
                }
            }
        }
        List<String> to = new ArrayList<>();
        if (type == TIMConversationType.Group) {
            Group group = groups.get(peer);
            if (group == null || !group.members.contains(from)) {
                return new Refusal(10007, from + " is not in group " + peer);
            }
            to.addAll(group.members);
            to.remove(from);
        } else {
            to.add(peer);
        }
        TIMConversation own = new TIMConversation(type, peer);
        if (!online) {
            msg.owner = from;
            store(from, own.key(), msg);
        }
        for (String member : to) {
            TIMConversation theirs = type == TIMConversationType.Group ? own : new TIMConversation(type, from);
            TIMMessage copy = msg.copyFor(member, theirs);
            if (online) {
                TIMManager.getInstance().onNewMessage(member, copy);
            } else {
                store(member, theirs.key(), copy);
                user(member).unread.merge(theirs.key(), 1, Integer::sum);
                deliver(member, copy);
            }
        }
        return null;
    }

    synchronized List<TIMMessage> history(String id, String conversation, int count, TIMMessage last) {
        List<TIMMessage> all = user(id).conversations.get(conversation);
        List<TIMMessage> page = new ArrayList<>();
        if (all != null) {
            int end = last == null ? all.size() : all.indexOf(last);
            for (int i = end - 1; i >= 0 && page.size() < count; i--) {
                page.add(all.get(i));
            }
        }
        return page;
    }

    synchronized void remove(TIMMessage msg) {
        if (msg.owner != null) {
            List<TIMMessage> list = user(msg.owner).conversations.get(msg.conversation.key());
            if (list != null) {
                list.remove(msg);
            }
        }
    }

    synchronized TIMMessageDraft draft(String id, String conversation) {
        return id == null ? null : user(id).drafts.get(conversation);
    }

    synchronized void setDraft(String id, String conversation, TIMMessageDraft draft) {
        if (id != null) {
            user(id).drafts.put(conversation, draft);
        }
    }

    synchronized long unread(String id, String conversation) {
        return id == null ? 0 : user(id).unread.getOrDefault(conversation, 0);
    }

    synchronized void read(String id, String conversation) {
        if (id != null) {
            user(id).unread.remove(conversation);
        }
    }

    synchronized void requestFriend(String from, String to, String wording) throws Refusal {
        if (from.equals(to) || user(from).friends.contains(to)) {
            throw new Refusal(30515, to + " is already a friend of " + from);
        }
        user(to).requests.put(from, wording);
    }

    synchronized List<String> members(String user, String groupId) throws Refusal {
        Group group = groups.get(groupId);
        if (group == null || !group.members.contains(user)) {
            throw new Refusal(10007, user + " is not in group " + groupId);
        }
        return new ArrayList<>(group.members);
    }

    synchronized TIMUserProfile profile(String id) {
        User user = user(id);
        return new TIMUserProfile(id, user.nickName, user.faceUrl);
    }

    synchronized List<TIMUserProfile> friends(String id) {
        List<TIMUserProfile> list = new ArrayList<>();
        for (String friend : user(id).friends) {
            TIMUserProfile profile = profile(friend);
            profile.friendGroup = user(id).friendGroups.getOrDefault(friend, "");
            list.add(profile);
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

    /** The user's conversations that hold messages, in the order they began. */
    synchronized List<TIMConversation> conversations(String id) {
        List<TIMConversation> list = new ArrayList<>();
        for (Map.Entry<String, List<TIMMessage>> e : user(id).conversations.entrySet()) {
            if (!e.getValue().isEmpty()) {
                String key = e.getKey();
                list.add(new TIMConversation(key.startsWith("group/") ? TIMConversationType.Group : TIMConversationType.C2C,
                        key.substring(key.indexOf('/') + 1)));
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

    private static TIMMessage text(String text) {
        TIMMessage msg = new TIMMessage();
        msg.addElement(new TIMTextElem(text));
        return msg;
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
        final Map<String, String> friendGroups = new HashMap<>();
        final Map<String, List<TIMMessage>> conversations = new LinkedHashMap<>();
        final List<TIMMessage> pending = new ArrayList<>();
        final Map<String, TIMMessageDraft> drafts = new HashMap<>();
        final Map<String, Integer> unread = new HashMap<>();
        final Map<String, String> requests = new LinkedHashMap<>();
    }

    /** The service's refusal of a call, with its error code. */
    static final class Refusal extends Exception {
        final int code;

        Refusal(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    private static final class Group {
        final String name;
        final Set<String> members = new LinkedHashSet<>();

        Group(String name) {
            this.name = name;
        }
    }
}
