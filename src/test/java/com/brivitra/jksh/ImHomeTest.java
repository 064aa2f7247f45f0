/*
 * Exercises the IM home screen's conversation list, the friend chooser and the re-login dialog
 * under Robolectric, with every IM change injected through IMService.get(). Each test takes fresh
 * user and group ids from a static counter, and setUp seeds a friend and a group. The test logs in
 * through ImTest.login and opens screens with open, which records each controller so tearDown can
 * destroy it before ImTest.logout clears the session. After each injected message the main looper
 * is idled, and the list is read back as "name|summary|badge" strings.
 */
package com.brivitra.jksh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivitra.jksh.activity.ChatActivity;
import com.brivitra.jksh.activity.ChooseFriendActivity;
import com.brivitra.jksh.activity.HomeActivity;
import com.brivitra.jksh.activity.customview.DialogActivity;
import com.brivitra.jksh.model.FriendshipInfo;
import com.brivitra.jksh.model.GroupInfo;
import com.brivitra.jksh.model.UserInfo;
import com.brivitra.tongbao.home.activity.CLTBHomeActivity;
import com.lansaza.rxhttp.utils.SPUtils;
import com.peltalin.app.Backend;
import com.tencent.IMService;
import com.tencent.TIMConversationType;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMManager;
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
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The IM home (conversation list), the friend chooser and the re-login dialog on the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ImHomeTest {

    /**
     * Raised once per setUp and appended to every id. A test therefore never meets conversations,
     * friends or groups left in the IM singletons by an earlier test.
     */
    private static int users;

    private String me;
    private String bob;
    private String carol;
    private String group;
    /**
     * Controllers of every screen opened through open, destroyed in tearDown before the logout.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        users++;
        me = "homeme" + users;
        bob = "homebob" + users;
        carol = "homecarol" + users;
        group = "800" + users;
        // Bob gets a display name and becomes my friend, and the group "Team" holds me and Bob.
        // Carol has no profile, so her rows show her raw id, as in carol + "|hello|1".
        IMService.get().setProfile(bob, "Bob", null);
        IMService.get().addFriend(me, bob);
        IMService.get().createGroup(group, "Team", me, bob);
    }

    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> screen : screens) {
            screen.destroy();
        }
        // Screens are destroyed first, so none is still open when the shared IM state is cleared.
        ImTest.logout();
    }

    private void login() {
        assertEquals("ok", ImTest.login(me, "sig"));
        // Friends and groups load after login answers, so this waits for both. getGroupName gives
        // "" until the group is known, as the cancel test also asserts after a local logout.
        Backend.waitFor(() -> FriendshipInfo.getInstance().isFriend(bob) && !GroupInfo.getInstance().getGroupName(group).isEmpty());
    }

    private static void idle() {
        // Runs every queued main-thread task, so whatever the app posted in response to an IM
        // event has happened before views are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume. The controller is kept for
        // tearDown, and the idle lets the first load finish.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        idle();
        return controller.get();
    }

    @SuppressWarnings("unchecked")
    private Activity started() throws ClassNotFoundException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Rebuilds the activity the app asked to start from its own intent, so the new screen
        // receives the same extras. Each call consumes one started intent.
        return open((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    private HomeActivity home() {
        return open(HomeActivity.class, null);
    }

    /** Each row's name, summary, time and unread badge ("" when hidden). */
    private static List<String> rows(Activity home) {
        ListView list = home.findViewById(R.id.list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for each position. The badge
            // counts only when VISIBLE, so a read conversation reads as "Team|hi team|".
            View row = list.getAdapter().getView(i, null, list);
            TextView unread = row.findViewById(R.id.unread_num);
            rows.add(text(row, R.id.name) + "|" + text(row, R.id.last_message) + "|"
                    + (unread.getVisibility() == View.VISIBLE ? unread.getText() : ""));
            // Only the hh:mm shape is checked, because the value depends on the clock.
            assertTrue(text(row, R.id.message_time).matches(".*\\d\\d:\\d\\d"));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void walletTabTwoOpensTheConversationsNewestFirst() throws Exception {
        login();
        IMService.get().sendText(bob, me, "one");
        IMService.get().sendText(bob, me, "two");
        // Bob's two texts come first, the group text 5 later and Carol's text 5 after that. Newest
        // first gives Carol, Team, Bob, and Bob's badge is 2 because both of his texts are unread.
        IMService.get().passTime(5);
        IMService.get().sendGroupText(bob, group, "all");
        IMService.get().passTime(5);
        IMService.get().sendText(carol, me, "hello");
        idle();

        StubServer server = Backend.start();
        try {
            // The token is stored before routing to the wallet home. The finally block stops the
            // server even when an assertion fails.
            SPUtils.put("token", "tb-alice-7f3a");
            ARouter.getInstance().build("/cltb/home").navigation();
            CLTBHomeActivity wallet = (CLTBHomeActivity) started();
            // Tab index 2 of the wallet's bottom bar starts the IM home, which started() then
            // opens.
            wallet.binding.bottomBar.getChildAt(2).performClick();
            Activity home = started();
            assertTrue(home instanceof HomeActivity);
            idle();
            assertEquals(Arrays.asList(carol + "|hello|1", "Team|all|1", "Bob|two|2"), rows(home));
        } finally {
            Backend.stop(server);
        }
    }

    @Test
    public void aMessageWhileOpenMovesItsConversationUp() {
        login();
        IMService.get().sendText(bob, me, "first");
        IMService.get().passTime(5);
        IMService.get().sendGroupText(bob, group, "later");
        HomeActivity home = home();
        assertEquals(Arrays.asList("Team|later|1", "Bob|first|1"), rows(home));

        IMService.get().passTime(5);
        // The newer text lifts Bob above Team, and his count rises from 1 to 2 since the first
        // text is still unread.
        IMService.get().sendText(bob, me, "newest");
        idle();
        assertEquals(Arrays.asList("Bob|newest|2", "Team|later|1"), rows(home));

        // a login tells the list to read everything again
        IMService.get().passTime(5);
        IMService.get().sendText(carol, me, "while away");
        // The second login leaves the open screen in place. Carol's row can only appear through
        // the list reloading.
        login();
        idle();
        assertEquals(carol + "|while away|1", rows(home).get(0));
    }

    @Test
    public void tappingAConversationOpensItsChatAndClearsItsUnreadCount() {
        login();
        IMService.get().sendGroupText(bob, group, "hi team");
        HomeActivity home = home();
        ListView list = home.findViewById(R.id.list);

        // Row 0 is the only conversation. The click starts the chat with the group id and type as
        // extras, zeroes the unread count, and hides the badge.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(group, chat.getStringExtra("identify"));
        assertEquals(TIMConversationType.Group, chat.getSerializableExtra("type"));
        assertEquals(0, TIMManager.getInstance().getConversation(TIMConversationType.Group, group).getUnreadMessageNum());
        assertEquals(Arrays.asList("Team|hi team|"), rows(home));
    }

    @Test
    public void unreadBadgeShowsTheCountUpTo99() {
        login();
        // 100 unread texts exceed 99, so the badge shows "99+" while the summary is the last text,
        // m99.
        for (int i = 0; i < 100; i++) {
            IMService.get().sendText(bob, me, "m" + i);
        }
        IMService.get().sendGroupText(bob, group, "x");
        HomeActivity home = home();
        // No time passes between the last text and the group text, so the two rows' order is not
        // asserted.
        assertTrue(rows(home).containsAll(Arrays.asList("Bob|m99|99+", "Team|x|1")));
    }

    @Test
    public void noConversationShowsAnEmptyList() {
        login();
        HomeActivity home = home();
        // With no conversation the adapter is empty, and the screen stays open.
        assertEquals(0, ((ListView) home.findViewById(R.id.list)).getAdapter().getCount());
        assertFalse(home.isFinishing());
    }

    private ChooseFriendActivity chooser(String... selected) {
        IMService.get().addFriend(me, carol);
        // Carol becomes a second friend in the "Work" group, while Bob stays in the default group.
        // The wait below ensures both groups exist before the chooser opens.
        IMService.get().setFriendGroup(me, carol, "Work");
        login();
        Backend.waitFor(() -> FriendshipInfo.getInstance().isFriend(carol));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseFriendActivity.class)
                .putStringArrayListExtra("selected", new ArrayList<>(Arrays.asList(selected)));
        return open(ChooseFriendActivity.class, intent);
    }

    private static void clickFriend(ExpandableListView list, int group, int child) {
        // A child of a collapsed group has no flat position, so the group is expanded before the
        // packed position is converted.
        list.expandGroup(group);
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
    }

    private static View okButton(Activity chooser) {
        ViewGroup title = chooser.findViewById(R.id.chooseTitle);
        // The confirm button is the last child of the title bar. Its text is asserted, so a layout
        // change that moves another view last fails here.
        TextView ok = (TextView) title.getChildAt(title.getChildCount() - 1);
        assertEquals("确定", ok.getText().toString());
        return ok;
    }

    @Test
    public void chooseFriendsByGroupReturnsOnlyTheNewlyChosen() {
        ChooseFriendActivity chooser = chooser(bob);
        ExpandableListView list = chooser.findViewById(R.id.groupList);
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        View defaultGroup = list.getExpandableListAdapter().getGroupView(0, false, null, list);
        assertEquals("我的好友", text(defaultGroup, R.id.groupName));
        // Group 0 is the default group holding only Bob, so its count label starts with 1.
        assertEquals("1人", text(defaultGroup, R.id.contentNum));
        assertEquals("Work", text(list.getExpandableListAdapter().getGroupView(1, false, null, list), R.id.groupName));

        clickFriend(list, 0, 0);    // bob, preselected: stays chosen
        ImageView bobTag = list.getExpandableListAdapter().getChildView(0, 0, false, null, list).findViewById(R.id.chooseTag);
        assertEquals(R.drawable.selected, shadowOf(bobTag.getDrawable()).getCreatedFromResId());
        clickFriend(list, 1, 0);    // carol
        okButton(chooser).performClick();

        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        // Bob was preselected, so only Carol comes back under "select".
        assertEquals(Arrays.asList(carol), shadowOf(chooser).getResultIntent().getStringArrayListExtra("select"));
    }

    @Test
    public void aFriendsProfileUpdateWhileChoosingKeepsTheTicksAndTheLock() {
        ChooseFriendActivity chooser = chooser(bob);
        ExpandableListView list = chooser.findViewById(R.id.groupList);
        clickFriend(list, 1, 0);    // carol
        IMService.get().setProfile(carol, "Carol", null);
        // Waits until the profile change has reached FriendshipInfo, so the rebuilt row shows the
        // new name.
        Backend.waitFor(() -> "Carol".equals(FriendshipInfo.getInstance().getProfile(carol).getName()));

        View carolRow = list.getExpandableListAdapter().getChildView(1, 0, false, null, list);
        assertEquals("Carol", text(carolRow, R.id.name));
        for (View row : new View[]{carolRow, list.getExpandableListAdapter().getChildView(0, 0, false, null, list)}) {
            ImageView tag = row.findViewById(R.id.chooseTag);
            assertEquals(R.drawable.selected, shadowOf(tag.getDrawable()).getCreatedFromResId());
        }
        // Clicking the preselected Bob does not untick him, and he still stays out of the result.
        clickFriend(list, 0, 0);    // bob, preselected: still locked
        okButton(chooser).performClick();
        assertEquals(Arrays.asList(carol), shadowOf(chooser).getResultIntent().getStringArrayListExtra("select"));
    }

    @Test
    public void choosingNobodyShowsTheToastAndStays() {
        ChooseFriendActivity chooser = chooser(bob);
        ExpandableListView list = chooser.findViewById(R.id.groupList);
        clickFriend(list, 1, 0);
        // A second click unticks Carol. With only the preselected Bob left, confirming shows the
        // toast and the chooser stays open.
        clickFriend(list, 1, 0);    // carol again: unchosen
        okButton(chooser).performClick();
        assertEquals("请至少选择一位好友", ShadowToast.getTextOfLatestToast());
        assertFalse(chooser.isFinishing());
    }

    private String selfId() {
        // A one-slot array carries the answer out of the callback, and null means not yet
        // answered. An error stores "", so the wait ends and the caller can assert that no session
        // is active.
        String[] id = new String[1];
        TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack<TIMUserProfile>() {
            @Override
            public void onError(int code, String desc) {
                id[0] = "";
            }

            @Override
            public void onSuccess(TIMUserProfile profile) {
                id[0] = profile.getIdentifier();
            }
        });
        Backend.waitFor(() -> id[0] != null);
        return id[0];
    }

    @Test
    public void reloginDialogLogsInAgainWithTheStoredIdAndSig() {
        login();
        // Only the SDK session ends, so UserInfo still holds the id and sig that the dialog's
        // confirm button uses for the new login.
        TIMManager.getInstance().logout(null);  // the IM session ends; the stored id and sig stay
        assertEquals("", selfId());
        DialogActivity dialog = open(DialogActivity.class, null);

        dialog.findViewById(R.id.btnOk).performClick();
        Backend.waitFor(dialog::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(me, selfId());
    }

    @Test
    public void reloginFailureOrCancelLogsOutLocally() {
        login();
        // An empty sig makes the dialog's login fail, as ImTest shows with "error 70001". The
        // failure is handled as a local logout: the id is cleared, friends are dropped and the
        // dialog stays open.
        UserInfo.getInstance().setUserSig("");
        DialogActivity dialog = open(DialogActivity.class, null);
        dialog.findViewById(R.id.btnOk).performClick();
        Backend.waitFor(() -> UserInfo.getInstance().getId() == null);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(FriendshipInfo.getInstance().isFriend(bob));
        assertFalse(dialog.isFinishing());

        login();
        // Cancel logs out locally at once, with no wait, clearing the id, the friends and the
        // group names.
        dialog.findViewById(R.id.btnCancel).performClick();
        assertNull(UserInfo.getInstance().getId());
        assertFalse(FriendshipInfo.getInstance().isFriend(bob));
        assertEquals("", GroupInfo.getInstance().getGroupName(group));
        assertFalse(dialog.isFinishing());
    }
}
