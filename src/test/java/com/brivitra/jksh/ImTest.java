/*
 * Checks the IM session lifecycle of the app's web screen: login, event delivery to observers,
 * logout, profile edits and background notifications. The package-visible static login and logout
 * helpers are shared with ImHomeTest. login resets the push helper, starts the SDK, stores the id
 * and sig in UserInfo, wires the friendship and group events, and blocks until
 * LoginBusiness.login2 answers. Tests observe through one Observer that appends each notified
 * argument to seen, and tearDown logs out and detaches it from three event singletons.
 */
package com.brivitra.jksh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.brivitra.jksh.business.InitBusiness;
import com.brivitra.jksh.business.LoginBusiness;
import com.brivitra.jksh.event.FriendshipEvent;
import com.brivitra.jksh.event.GroupEvent;
import com.brivitra.jksh.event.MessageEvent;
import com.brivitra.jksh.event.RefreshEvent;
import com.brivitra.jksh.model.FriendshipInfo;
import com.brivitra.jksh.model.GroupInfo;
import com.brivitra.jksh.model.UserInfo;
import com.brivitra.jksh.utils.PushUtil;
import com.peltalin.app.Backend;
import com.tencent.IMService;
import com.tencent.TIMCallBack;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMLogLevel;
import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

/** The IM session as AppWebActivity runs it: login with the stored IM id, events, logout, profile. */
@RunWith(RobolectricTestRunner.class)
public class ImTest {

    /**
     * Raised once per setUp so each test gets its own user names.
     */
    private static int users;

    private final Context app = RuntimeEnvironment.getApplication();
    private final List<Object> seen = new ArrayList<>();
    /**
     * Holds every notified argument in arrival order, and tests assert on its size and on what
     * sits at each position.
     */
    private final Observer recorder = (o, arg) -> seen.add(arg);
    private String me;
    private String peer;

    @Before
    public void setUp() {
        // IM state lives in singletons that outlive a test: each test has users of its own
        users++;
        me = "me" + users;
        peer = "peer" + users;
    }

    @After
    public void tearDown() {
        logout();
        RefreshEvent.getInstance().deleteObserver(recorder);
        FriendshipEvent.getInstance().deleteObserver(recorder);
        GroupEvent.getInstance().deleteObserver(recorder);
    }

    /** AppWebActivity.init with imId/imSign stored, loginIm, and its onSuccess. */
    static String login(String id, String sig) {
        Context app = RuntimeEnvironment.getApplication();
        try {
            // the push helper belongs to the Application, which each test makes anew
            Field push = PushUtil.class.getDeclaredField("instance");
            push.setAccessible(true);
            push.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test instead of silently leaving the old push helper in
            // place.
            throw new AssertionError(e);
        }
        // Stays null until one of the callbacks runs, and Backend.waitFor polls for that.
        String[] result = new String[1];
        InitBusiness.start(app, TIMLogLevel.DEBUG.ordinal());
        // Called only to create the singleton before login, as the app does.
        RefreshEvent.getInstance();
        UserInfo.getInstance().setId(id);
        UserInfo.getInstance().setUserSig(sig);
        // These run on every login. eventsReachObserversOnceAcrossLogins checks that repeating
        // them does not deliver events twice.
        FriendshipEvent.getInstance().init();
        GroupEvent.getInstance().init();
        // Reads id and sig back from UserInfo, as the app does. On failure the result is "error "
        // plus the code, for example "error 70001" for an empty sig.
        LoginBusiness.login2(UserInfo.getInstance().getId(), UserInfo.getInstance().getUserSig(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                result[0] = "error " + code;
            }

            @Override
            public void onSuccess() {
                PushUtil.init(app);
                // MessageEvent is created only after a successful login.
                MessageEvent.getInstance();
                result[0] = "ok";
            }
        });
        Backend.waitFor(() -> result[0] != null);
        return result[0];
    }

    /** AppWebActivity.logout (from the page's onLoginPressed) with the IM logout. */
    static void logout() {
        UserInfo.getInstance().setId(null);
        // The message event is cleared, and a later getInstance returns a new object, as
        // logoutClearsStateAndKeepsMessagesForTheNextLogin asserts.
        MessageEvent.getInstance().clear();
        FriendshipInfo.getInstance().clear();
        GroupInfo.getInstance().clear();
        // The SDK logout passes no callback, so this returns without waiting for it.
        LoginBusiness.logout(null);
    }

    private TIMUserProfile selfProfile() {
        // Holds either the error code or the profile. The method returns null for an error, which
        // tests use to show that no session is active.
        Object[] result = new Object[1];
        TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack<TIMUserProfile>() {
            @Override
            public void onError(int code, String desc) {
                result[0] = code;
            }

            @Override
            public void onSuccess(TIMUserProfile profile) {
                result[0] = profile;
            }
        });
        Backend.waitFor(() -> result[0] != null);
        return result[0] instanceof TIMUserProfile ? (TIMUserProfile) result[0] : null;
    }

    @Test
    public void storedImIdLogsInWithFriendsGroupsAndMessages() {
        IMService.get().addFriend(me, peer);
        IMService.get().createGroup("g" + me, "Team", me, peer);

        assertEquals("ok", login(me, "sig"));
        Backend.waitFor(() -> FriendshipInfo.getInstance().isFriend(peer)
                && "Team".equals(GroupInfo.getInstance().getGroupName("g" + me)));
        assertEquals(me, selfProfile().getIdentifier());

        MessageEvent.getInstance().addObserver(recorder);
        IMService.get().sendText(peer, me, "hi");
        // Exactly one message arrives, and its sender is the peer.
        Backend.waitFor(() -> seen.size() == 1);
        assertEquals(peer, ((TIMMessage) seen.get(0)).getSender());
    }

    @Test
    public void emptySigDoesNotLogIn() {
        // An empty sig is refused with code 70001, and no self profile can be read afterwards.
        assertEquals("error 70001", login(me, ""));
        assertNull(selfProfile());
    }

    @Test
    public void eventsReachObserversOnceAcrossLogins() {
        login(me, "sig");
        MessageEvent.getInstance().addObserver(recorder);
        RefreshEvent.getInstance().addObserver(recorder);
        FriendshipEvent.getInstance().addObserver(recorder);
        GroupEvent.getInstance().addObserver(recorder);

        // AppWebActivity logs in again for each granted permission
        login(me, "sig");
        // After the second login the recorder holds exactly one notification.
        assertEquals(1, seen.size());

        IMService.get().addFriend(me, peer);
        IMService.get().createGroup("g" + me, "Team", me, peer);
        IMService.get().sendGroupText(peer, "g" + me, "all");
        // Befriending, creating the group and the group text bring the count from 1 to 4. Index 1
        // is a List, and index 3 is the group message. The idle and the second check show that
        // nothing arrives twice later.
        Backend.waitFor(() -> seen.size() == 4);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(4, seen.size());
        assertTrue(seen.get(1) instanceof List);
        assertEquals("all", ((com.tencent.TIMTextElem) ((TIMMessage) seen.get(3)).getElement(0)).getText());
        assertTrue(FriendshipInfo.getInstance().isFriend(peer));
        assertEquals("Team", GroupInfo.getInstance().getGroupName("g" + me));
    }

    @Test
    public void logoutClearsStateAndKeepsMessagesForTheNextLogin() {
        IMService.get().addFriend(me, peer);
        login(me, "sig");
        Backend.waitFor(() -> FriendshipInfo.getInstance().isFriend(peer));
        MessageEvent before = MessageEvent.getInstance();
        before.addObserver(recorder);

        logout();
        assertNull(UserInfo.getInstance().getId());
        assertFalse(FriendshipInfo.getInstance().isFriend(peer));
        IMService.get().sendText(peer, me, "while away");
        assertNull(selfProfile());
        // The old observer hears nothing of the text sent after logout, and no self profile can be
        // read.
        assertTrue(seen.isEmpty());

        List<Object> after = new ArrayList<>();
        MessageEvent.getInstance().addObserver((o, arg) -> after.add(arg));
        assertNotSame(before, MessageEvent.getInstance());
        login(me, "sig");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The text sent while away reaches the new MessageEvent's observer once after the next
        // login. The old instance's observer still gets nothing.
        assertEquals(1, after.size());
        assertTrue(seen.isEmpty());
    }

    @Test
    public void profileSetThroughFriendshipManagerIsReadBack() {
        login(me, "sig");
        List<String> answers = new ArrayList<>();
        TIMCallBack cb = new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                answers.add("error");
            }

            @Override
            public void onSuccess() {
                answers.add("ok");
            }
        };
        TIMFriendshipManager.getInstance().setNickName("Ann", cb);
        TIMFriendshipManager.getInstance().setFaceUrl("http://media.example/ann.png", cb);
        TIMUserProfile profile = selfProfile();
        // Each setter answers once with ok, in call order, before the profile is read.
        assertEquals("[ok, ok]", answers.toString());
        assertEquals("Ann", profile.getNickName());
        assertEquals("http://media.example/ann.png", profile.getFaceUrl());

        // others see the new name on the user's messages
        logout();
        // Logging in as the peer shows that my new nickname travels on my messages as the sender
        // profile.
        login(peer, "sig");
        MessageEvent.getInstance().addObserver(recorder);
        IMService.get().sendText(me, peer, "y");
        Backend.waitFor(() -> seen.size() == 1);
        assertEquals("Ann", ((TIMMessage) seen.get(0)).getSenderProfile().getNickName());
    }

    @Test
    public void newMessageIsNotifiedOnlyInTheBackground() {
        login(me, "sig");
        IMService.get().setProfile(peer, "Bob", null);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // While a resumed activity exists, an incoming message raises no notification.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        IMService.get().sendText(peer, me, "seen on screen");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());

        // Once the only activity is stopped, the next message is notified. The title is the
        // sender's profile name and the text is the message body.
        screen.pause().stop();
        IMService.get().sendText(peer, me, "hi");
        Backend.waitFor(() -> shadowOf(nm).size() == 1);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Bob", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("hi", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
