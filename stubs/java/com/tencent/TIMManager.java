/*
 * Stand-in for com.tencent.TIMManager of the old Tencent IM SDK, which no registry serves: the app's
 * client of the in-memory IMService. It logs one user in at a time, hands the messages the service
 * delivers to that user to the message listeners, and answers every call on the main thread after
 * the call has returned, as the SDK does. Listeners stay registered across logins.
 */
package com.tencent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {

    static final int ERR_NOT_INITIALIZED = 6013;
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_ACCOUNT = 70001;
    static final int ERR_SDKAPPID = 70013;

    private static final int[] PRIORITY = {0, Log.ERROR, Log.WARN, Log.INFO, Log.DEBUG};
    private static final TIMManager INSTANCE = new TIMManager();

    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private Context context;
    private TIMLogLevel logLevel = TIMLogLevel.DEBUG;
    private String loginUser;
    private TIMRefreshListener refreshListener;
    private TIMFriendshipListener friendshipListener;
    private TIMGroupListener groupListener;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLogLevel(TIMLogLevel level) {
        logLevel = level;
    }

    public void login(int sdkAppId, TIMUser user, String userSig, TIMCallBack cb) {
        String id = user.getIdentifier();
        if (context == null) {
            fail(cb, ERR_NOT_INITIALIZED, "sdk not initialized");
        } else if (!String.valueOf(sdkAppId).equals(user.getAppIdAt3rd())) {
            fail(cb, ERR_SDKAPPID, "sdkAppId " + sdkAppId + " does not match " + user.getAppIdAt3rd());
        } else if (TextUtils.isEmpty(id) || TextUtils.isEmpty(userSig)) {
            fail(cb, ERR_INVALID_ACCOUNT, "identifier or userSig is empty");
        } else {
            post(() -> {
                loginUser = id;
                log(TIMLogLevel.INFO, "login " + id);
                cb.onSuccess();
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
                deliver(id, IMService.get().takePending(id));
            });
        }
    }

    /** Ends the session at once; cb (may be null) hears of it on the main thread. */
    public void logout(TIMCallBack cb) {
        log(TIMLogLevel.INFO, "logout " + loginUser);
        loginUser = null;
        if (cb != null) {
            post(cb::onSuccess);
        }
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /** The logged-in user's conversation with a user or a group. */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    /** The logged-in user's conversations that hold messages; none without a login. */
    public List<TIMConversation> getConversationList() {
        return loginUser == null ? new ArrayList<>() : IMService.get().conversations(loginUser);
    }

    public void setRefreshListener(TIMRefreshListener listener) {
        refreshListener = listener;
    }

    public void setFriendshipListener(TIMFriendshipListener listener) {
        friendshipListener = listener;
    }

    public void setGroupListener(TIMGroupListener listener) {
        groupListener = listener;
    }

    String loginUser() {
        return loginUser;
    }

    /** Called by the service for a message to user; false if user is not logged in here. */
    boolean onNewMessage(String user, TIMMessage msg) {
        if (!user.equals(loginUser)) {
            return false;
        }
        post(() -> deliver(user, Collections.singletonList(msg)));
        return true;
    }

    void onAddFriend(String user, TIMUserProfile friend) {
        post(() -> {
            if (user.equals(loginUser) && friendshipListener != null) {
                friendshipListener.onAddFriends(Collections.singletonList(friend));
            }
        });
    }

    void onFriendProfileUpdate(String user, TIMUserProfile friend) {
        post(() -> {
            if (user.equals(loginUser) && friendshipListener != null) {
                friendshipListener.onFriendProfileUpdate(Collections.singletonList(friend));
            }
        });
    }

    void onGroupAdd(String user, TIMGroupBaseInfo group) {
        post(() -> {
            if (user.equals(loginUser) && groupListener != null) {
                groupListener.onGroupAdd(group);
            }
        });
    }

    private void deliver(String user, List<TIMMessage> msgs) {
        if (msgs.isEmpty()) {
            return;
        }
        if (!user.equals(loginUser)) {
            IMService.get().keepPending(user, msgs);
            return;
        }
        log(TIMLogLevel.DEBUG, msgs.size() + " new message(s) for " + user);
        for (TIMMessageListener listener : messageListeners) {
            if (listener.onNewMessages(new ArrayList<>(msgs))) {
                break;
            }
        }
    }

    private void fail(TIMCallBack cb, int code, String desc) {
        log(TIMLogLevel.ERROR, "login failed " + code + ": " + desc);
        post(() -> cb.onError(code, desc));
    }

    void log(TIMLogLevel level, String msg) {
        if (level.ordinal() <= logLevel.ordinal() && level != TIMLogLevel.OFF) {
            Log.println(PRIORITY[level.ordinal()], "imsdk", msg);
        }
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
