/*
 * Exercises the chat screen against the IM service reached through IMService.get(), which the
 * tests use to send as the peer, block words, create groups, accept friends and move the clock.
 * setUp builds new ids from a static counter, logs in as me and waits until the app's friend and
 * group caches know the peer and the group; tearDown logs out. open() builds the screen for one
 * conversation and idles the main looper. rows(), last() and row() then read messages and freshly
 * bound views straight from the list's adapter. answer() and receiveResult hand back results for
 * the pickers, camera and screens the chat starts for a result.
 */
package com.brivitra.jksh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivitra.jksh.activity.AddFriendActivity;
import com.brivitra.jksh.activity.ChatActivity;
import com.brivitra.jksh.activity.GroupMemberActivity;
import com.brivitra.jksh.activity.GroupProfileActivity;
import com.brivitra.jksh.activity.ImagePreviewActivity;
import com.brivitra.jksh.activity.ProfileActivity;
import com.brivitra.jksh.activity.SendRedPActivity;
import com.brivitra.jksh.fragment.RedPFragment;
import com.brivitra.jksh.model.CustomMessage;
import com.brivitra.jksh.model.FileMessage;
import com.brivitra.jksh.model.FriendshipInfo;
import com.brivitra.jksh.model.GroupInfo;
import com.brivitra.jksh.model.ImageMessage;
import com.brivitra.jksh.model.Message;
import com.brivitra.jksh.model.MessageFactory;
import com.brivitra.jksh.model.Packet;
import com.brivitra.jksh.model.RedPacket;
import com.brivitra.jksh.model.TextMessage;
import com.brivitra.jksh.model.VideoMessage;
import com.brivitra.jksh.model.VoiceMessage;
import com.brivitra.jksh.ui.TemplateTitle;
import com.peltalin.app.Backend;
import com.tencent.IMService;
import com.tencent.TIMConversationType;
import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMFileElem;
import com.tencent.TIMImageElem;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageStatus;
import com.tencent.TIMSoundElem;
import com.tencent.TIMTextElem;
import com.tencent.TIMVideoElem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The chat screen on the IM stand-in, for a logged-in user "me" and a friend "peer" (Bob). */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Static so the count survives the new instance JUnit makes for each test. The ids become
     * chatme1 and chatpeer1, then chatme2 and chatpeer2, so no test meets another's messages.
     */
    private static int users;

    private final Context app = RuntimeEnvironment.getApplication();
    private String me;
    private String peer;
    private String group;

    @Before
    public void setUp() {
        users++;
        me = "chatme" + users;
        peer = "chatpeer" + users;
        // Group ids are all digits, for example 9001, because the group red-packet test parses
        // them as a long.
        group = "900" + users;
        IMService.get().setProfile(peer, "Bob", null);
        IMService.get().addFriend(me, peer);
        IMService.get().createGroup(group, "Team", me, peer);
        // ImTest.login reports success as the string "ok".
        assertEquals("ok", ImTest.login(me, "sig"));
        // The title and friendship checks read FriendshipInfo and GroupInfo, not the service. Both
        // must therefore be filled before a test opens a chat.
        Backend.waitFor(() -> FriendshipInfo.getInstance().isFriend(peer) && !GroupInfo.getInstance().getGroupName(group).isEmpty());
    }

    @After
    public void tearDown() {
        ImTest.logout();
    }

    private ActivityController<ChatActivity> open(String identify, TIMConversationType type) {
        // identify is the peer or group id, and type is the conversation type enum as an extra.
        Intent intent = new Intent(app, ChatActivity.class).putExtra("identify", identify).putExtra("type", type);
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        // setup() runs the lifecycle up to resume. Idling afterwards lets the work queued on the
        // main looper during startup run, so the history rows exist when open returns.
        idle();
        return chat;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Items come from the adapter, not from child views, so rows outside the laid-out area are
     * counted too.
     */
    private static List<Message> rows(Activity chat) {
        ListView list = chat.findViewById(R.id.list);
        List<Message> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add((Message) list.getAdapter().getItem(i));
        }
        return rows;
    }

    private static Message last(Activity chat) {
        List<Message> rows = rows(chat);
        return rows.get(rows.size() - 1);
    }

    private static View row(Activity chat, int i) {
        ListView list = chat.findViewById(R.id.list);
        // Passing no convertView makes each call bind a new view, so the view reflects the row's
        // current state and no earlier binding.
        return list.getAdapter().getView(i, null, list);
    }

    private static String title(Activity chat) {
        // Child 0 of the title bar holds its text and child 1 is the button that clickMore
        // presses.
        return ((TextView) ((TemplateTitle) chat.findViewById(R.id.chat_title)).getChildAt(0)).getText().toString();
    }

    private static void clickMore(Activity chat) {
        ((TemplateTitle) chat.findViewById(R.id.chat_title)).getChildAt(1).performClick();
    }

    private static TextView input(Activity chat) {
        return chat.findViewById(R.id.input);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static File file(String name, long size) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "picked");
        dir.mkdirs();
        File file = new File(dir, name);
        // setLength gives the file its size without writing content, which is enough for the size
        // checks, such as the 20 MiB image limit.
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        return file;
    }

    /** Answers the request the screen made last with what the picker or camera gave back. */
    private static void answer(Activity activity, Intent result) {
        // getNextStartedActivityForResult takes the request off the queue, so each answer uses up
        // one request. Passing its intent back lets the activity match its own request code.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        idle();
    }

    /**
     * Registers a camera activity with a filter for the action and the default category, so that
     * the screen's capture intent resolves to an activity.
     */
    private void addCamera(String action) {
        ComponentName camera = new ComponentName("camera.app", "camera.app.Camera");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, filter);
    }

    private static TIMMessage custom(String json) {
        TIMMessage msg = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        // getBytes uses the default charset, which is enough for the ASCII JSON the tests pass.
        elem.setData(json.getBytes());
        msg.addElement(elem);
        return msg;
    }

    @Test
    public void openShowsHistoryPagesDraftAndReadMark() {
        for (int i = 0; i < 25; i++) {
            IMService.get().sendText(peer, me, "m" + i);
        }
        idle();
        // The 25 messages arrive before the chat is open, so they all count as unread.
        assertEquals(25, TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer).getUnreadMessageNum());

        ActivityController<ChatActivity> controller = open(peer, TIMConversationType.C2C);
        ChatActivity chat = controller.get();
        assertEquals("Bob", title(chat));
        // Only the latest 20 come in on open. m0 to m4 are held back, so the first row is m5 and
        // the last is m24.
        assertEquals(20, rows(chat).size());
        assertEquals("m5", rows(chat).get(0).getSummary());
        assertEquals("m24", last(chat).getSummary());
        // A message from the peer is shown in the left panel.
        assertEquals(View.VISIBLE, row(chat, 0).findViewById(R.id.leftPanel).getVisibility());

        // scrolled to the top, the older page comes in above
        AbsListView.OnScrollListener scroll = shadowOf((ListView) chat.findViewById(R.id.list)).getOnScrollListener();
        // Reporting item 0 as the first visible one and then the idle state asks for the older
        // page. The five held-back messages come in above, giving 25 rows that start at m0.
        scroll.onScroll(chat.findViewById(R.id.list), 0, 5, 20);
        scroll.onScrollStateChanged(chat.findViewById(R.id.list), AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        idle();
        assertEquals(25, rows(chat).size());
        assertEquals("m0", rows(chat).get(0).getSummary());

        input(chat).setText("half written");
        // Destroying the screen keeps the unsent text as a draft and marks the conversation read.
        // Reopening shows the draft in the input.
        controller.pause().stop().destroy();
        assertEquals(0, TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer).getUnreadMessageNum());
        assertEquals("half written", input(open(peer, TIMConversationType.C2C).get()).getText().toString());

        // An id with no profile shows the id itself as the title.
        assertEquals("stranger" + users, title(open("stranger" + users, TIMConversationType.C2C).get()));
        // the route names a group chat by mType 1
        ARouter.getInstance().build("/jksh/chat").withString("mIdentify", group).withInt("mType", 1).navigation();
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The routed intent is built into a screen directly, since navigation here only records
        // the start.
        assertEquals("Team", title(Robolectric.buildActivity(ChatActivity.class, route).setup().get()));
    }

    @Test
    public void sendTextShowsItsStatusAndTheRefusal() {
        ChatActivity chat = open(peer, TIMConversationType.C2C).get();
        input(chat).setText("hello");
        // Sending clears the input and adds the row at once with its sending indicator. Idling
        // completes the send, after which the status is SendSucc and the indicator is gone.
        chat.findViewById(R.id.btn_chat_send).performClick();
        assertEquals("", input(chat).getText().toString());
        assertEquals("hello", last(chat).getSummary());
        assertEquals(View.VISIBLE, row(chat, 0).findViewById(R.id.sending).getVisibility());
        idle();
        assertEquals(TIMMessageStatus.SendSucc, last(chat).getMessage().status());
        assertEquals(View.GONE, row(chat, 0).findViewById(R.id.sending).getVisibility());

        IMService.get().blockWord("badword");
        // A blocked word makes the send fail. The row shows the error icon and the refusal text
        // from chat_content_bad.
        input(chat).setText("a badword");
        click(chat, R.id.btn_chat_send);
        View failed = row(chat, 1);
        assertEquals(View.VISIBLE, failed.findViewById(R.id.sendError).getVisibility());
        assertEquals(chat.getString(R.string.chat_content_bad), ((TextView) failed.findViewById(R.id.rightDesc)).getText().toString());

        // the history keeps what was sent, and not what was refused
        assertEquals(1, rows(open(peer, TIMConversationType.C2C).get()).size());
    }

    @Test
    public void imageGoesThroughThePreviewAndBigOnesAreRefused() throws IOException {
        ChatActivity chat = open(peer, TIMConversationType.C2C).get();
        File picture = file("p.jpg", 1000);
        // The image button starts a picker for a result. Answering it with a file Uri starts the
        // preview screen for a result, so the image is not sent yet.
        click(chat, R.id.btn_image);
        answer(chat, new Intent().setData(Uri.fromFile(picture)));
        Intent preview = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());

        ImagePreviewActivity previewScreen = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
        // Ticking the original box is what the level check below relies on: the sent element
        // reports level 0.
        previewScreen.findViewById(R.id.cb_original).performClick();
        click(previewScreen, R.id.btn_chat_send);
        assertTrue(previewScreen.isFinishing());
        // The preview's result is delivered under the preview's own request, as it would be when
        // the preview finishes.
        shadowOf(chat).receiveResult(preview, Activity.RESULT_OK, shadowOf(previewScreen).getResultIntent());
        idle();
        TIMImageElem sent = (TIMImageElem) last(chat).getMessage().getElement(0);
        assertEquals(picture.getPath(), sent.getPath());
        assertEquals(0, sent.getLevel());
        assertEquals(TIMMessageStatus.SendSucc, last(chat).getMessage().status());

        // 20 MiB is the most an image may have
        File big = file("big.jpg", 20 * 1024 * 1024 + 1);
        shadowOf(chat).receiveResult(preview, Activity.RESULT_OK, new Intent().putExtra("path", big.getPath()));
        assertEquals(chat.getString(R.string.chat_file_too_large), ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(chat).size());
    }

    @Test
    public void photoFileVoiceAndVideoAreSent() throws IOException {
        ChatActivity chat = open(peer, TIMConversationType.C2C).get();
        addCamera(MediaStore.ACTION_IMAGE_CAPTURE);
        addCamera(MediaStore.ACTION_VIDEO_CAPTURE);

        click(chat, R.id.btn_photo);
        ShadowActivity.IntentForResult camera = shadowOf(chat).getNextStartedActivityForResult();
        // The screen gives the camera a Uri in EXTRA_OUTPUT. Since no camera runs, the test writes
        // the photo itself in the jksh folder under the Uri's last path segment.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = new File(new File(Environment.getExternalStorageDirectory(), "jksh"), output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[100]);
        }
        // A null data intent is what the camera returns after writing to the given output. The
        // screen then opens the preview with the photo's path, so the photo is not sent here.
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(photo.getPath(), shadowOf(chat).getNextStartedActivityForResult().intent.getStringExtra("path"));

        File doc = file("notes.txt", 10);
        click(chat, R.id.btn_file);
        // A picked file is sent straight away, without a preview.
        answer(chat, new Intent().setData(Uri.fromFile(doc)));
        assertEquals("notes.txt", ((TIMFileElem) last(chat).getMessage().getElement(0)).getFileName());

        View voice = chat.findViewById(R.id.btn_voice);
        // Pressing shows the recording indicator. Releasing at once gives the too-short toast and
        // sends nothing.
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.voice_sending).getVisibility());
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(chat.getString(R.string.chat_audio_too_short), ShadowToast.getTextOfLatestToast());
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Advancing the looper by 3 seconds between press and release records a 3-second clip.
        // That clip is sent, and the indicator hides.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
        assertEquals(View.GONE, chat.findViewById(R.id.voice_sending).getVisibility());
        assertEquals(3, ((TIMSoundElem) last(chat).getMessage().getElement(0)).getDuration());

        click(chat, R.id.btn_video);
        ShadowActivity.IntentForResult recorder = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, recorder.intent.getAction());
        shadowOf(chat).receiveResult(recorder.intent, Activity.RESULT_OK, null);
        idle();
        assertTrue(last(chat) instanceof VideoMessage);
        // The three rows are the file, the voice clip and the video, since the photo still waits
        // in its preview.
        assertEquals(3, rows(chat).size());
        for (Message message : rows(chat)) {
            assertEquals(TIMMessageStatus.SendSucc, message.getMessage().status());
        }
    }

    @Test
    public void whatThePeerSendsAppearsWithTypingInTheTitle() {
        ChatActivity chat = open(peer, TIMConversationType.C2C).get();
        IMService.get().sendText(peer, me, "hi");
        // A message from another user is for another conversation, so the chat still shows one
        // row.
        IMService.get().sendText("other" + users, me, "not here");
        idle();
        assertEquals(1, rows(chat).size());
        assertEquals("hi", last(chat).getSummary());
        assertEquals("Bob", ((TextView) row(chat, 0).findViewById(R.id.sender)).getText().toString());

        // A TYPING custom message turns the title into the typing text, and after 3 seconds of
        // looper time the title is the peer's name again.
        IMService.get().send(peer, TIMConversationType.C2C, me, new CustomMessage(CustomMessage.Type.TYPING).getMessage(), true);
        idle();
        assertEquals(chat.getString(R.string.chat_typing), title(chat));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Bob", title(chat));

        // A custom message with an action the screen does not show adds no row, so the count stays
        // at 1.
        IMService.get().send(peer, TIMConversationType.C2C, me, custom("{\"userAction\":99,\"actionParam\":\"x\"}"), false);
        idle();
        assertEquals(1, rows(chat).size());
    }

    @Test
    public void recycledRowOfAMessageWithoutSenderProfileKeepsNothingOfTheRowBefore() {
        ChatActivity chat = open(group, TIMConversationType.Group).get();
        IMService.get().sendGroupText(peer, group, "hi");
        idle();
        // a message as the SDK may hand it over: from someone else, without the sender's profile
        TIMMessage bare = new TIMMessage() {
            @Override
            public boolean isSelf() {
                return false;
            }
        };
        TIMTextElem text = new TIMTextElem();
        text.setText("no profile");
        bare.addElement(text);
        // showMessage adds the bare message as row 1, after the group text from the peer at row 0.
        chat.showMessage(bare);

        ListView list = chat.findViewById(R.id.list);
        // Row 0's view is passed as convertView, so the adapter rebinds it for the bare message.
        // Any sender name or mention target left from row 0 would show up in the checks below.
        View recycled = list.getAdapter().getView(1, row(chat, 0), list);
        assertEquals("", ((TextView) recycled.findViewById(R.id.sender)).getText().toString());
        // a long press on the avatar mentions no one, least of all the sender of the row before
        recycled.findViewById(R.id.leftAvatar).performLongClick();
        assertEquals("", input(chat).getText().toString());
    }

    @Test
    public void contextMenuDeletesCopiesResendsAndSaves() throws IOException {
        File doc = file("keep.txt", 5);
        // The file message from the peer becomes row 0, ahead of the three texts sent below.
        IMService.get().send(peer, TIMConversationType.C2C, me, new FileMessage(doc.getPath()).getMessage(), false);
        idle();
        ChatActivity chat = open(peer, TIMConversationType.C2C).get();
        IMService.get().blockWord("refused" + users);
        for (String text : new String[]{"copy me", "refused" + users, "delete me"}) {
            input(chat).setText(text);
            click(chat, R.id.btn_chat_send);
        }
        ListView list = chat.findViewById(R.id.list);
        // A layout is needed so the list has child views for getChildAt.
        list.layout(0, 0, 1000, 3000);

        // Rows are now: the file at 0, "copy me" at 1, the refused text at 2 and "delete me" at 3.
        menu(chat, 1, chat.getString(R.string.chat_copy));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("copy me", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Deleting row 3 leaves 3 rows.
        menu(chat, 3, chat.getString(R.string.chat_del));
        assertEquals(3, rows(chat).size());

        // Resending the refused row moves it to the end, and it fails again on the blocked word.
        menu(chat, 2, chat.getString(R.string.chat_resend));
        assertEquals("refused" + users, last(chat).getSummary());
        assertTrue(last(chat).isSendFail());

        // Saving the file row writes it under the public Downloads directory.
        menu(chat, 0, chat.getString(R.string.chat_save));
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "keep.txt").exists());

        // The reloaded history holds the file and "copy me" only. The deleted row is gone, and the
        // refused text was never kept.
        assertEquals(2, rows(open(peer, TIMConversationType.C2C).get()).size());
    }

    /** Long-presses row i of the list and picks the item with this title from its menu. */
    private static void menu(ChatActivity chat, int i, String item) {
        ListView list = chat.findViewById(R.id.list);
        list.layout(0, 0, 1000, 3000);
        // The menu appears as an AlertDialog whose list items carry the menu titles.
        assertTrue(list.showContextMenuForChild(list.getChildAt(i)));
        idle();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        for (int j = 0; j < items.getAdapter().getCount(); j++) {
            if (item.equals(items.getAdapter().getItem(j).toString())) {
                items.performItemClick(items.getChildAt(j), j, j);
                idle();
                // The list is laid out again after the action, so the child indexes of the next
                // menu() call match the changed rows.
                list.layout(0, 0, 1000, 3000);
                return;
            }
        }
        // Reaching here means no item matched the title, so the failure names the item and the
        // row.
        throw new AssertionError("no " + item + " on row " + i);
    }

    @Test
    public void titleOpensProfileAddFriendGroupAndMembers() {
        ChatActivity chat = open(peer, TIMConversationType.C2C).get();
        // For a friend, the more button opens the profile screen, which shows the peer's nickname.
        clickMore(chat);
        Intent profile = shadowOf(chat).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        ProfileActivity profileScreen = Robolectric.buildActivity(ProfileActivity.class, profile).setup().get();
        assertEquals("Bob", ((TextView) profileScreen.findViewById(R.id.tv_name)).getText().toString());

        String stranger = "stranger" + users;
        chat = open(stranger, TIMConversationType.C2C).get();
        // For someone who is not a friend, it opens the add-friend screen with the id as the extra
        // "id" instead.
        clickMore(chat);
        Intent add = shadowOf(chat).getNextStartedActivity();
        assertEquals(stranger, add.getStringExtra("id"));
        AddFriendActivity addScreen = Robolectric.buildActivity(AddFriendActivity.class, add).setup().get();
        click(addScreen, R.id.btn_add);
        assertEquals(addScreen.getString(R.string.add_friend_sent), ShadowToast.getTextOfLatestToast());
        // Accepting on the service side must reach the friendship cache, and the wait checks that
        // it does.
        IMService.get().acceptFriend(stranger, me);
        Backend.waitFor(() -> FriendshipInfo.getInstance().isFriend(stranger));

        chat = open(group, TIMConversationType.Group).get();
        // In a group chat the button opens the group profile, which shows the group name.
        clickMore(chat);
        Intent groupProfile = shadowOf(chat).getNextStartedActivity();
        GroupProfileActivity groupScreen = Robolectric.buildActivity(GroupProfileActivity.class, groupProfile).setup().get();
        assertEquals("Team", ((TextView) groupScreen.findViewById(R.id.tv_name)).getText().toString());

        // Typing "@" in a group chat starts the member picker for a result.
        input(chat).append("@");
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(GroupMemberActivity.class.getName(), pick.intent.getComponent().getClassName());
        GroupMemberActivity members = Robolectric.buildActivity(GroupMemberActivity.class, pick.intent).setup().get();
        idle();
        ListView list = members.findViewById(R.id.list);
        // The group has two members, me and the peer. The click picks position 1, and its result
        // inserts "@Bob " with a trailing space.
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(members).getResultIntent());
        assertEquals("@Bob ", input(chat).getText().toString());
    }

    @Test
    public void redPacketBubbleOpensTheRedPacketDialog() throws IOException {
        // The red-packet dialog needs a backend server, which is stopped in finally so that a
        // failing assertion does not leave it running.
        stubserver.StubServer server = Backend.start();
        try {
            Packet.DataBean packet = new Packet.DataBean();
            packet.id = 77;
            packet.nickName = "Bob";
            packet.packetName = "Good luck";
            IMService.get().send(peer, TIMConversationType.C2C, me, new CustomMessage(CustomMessage.Type.REDP, packet).getMessage(), false);
            idle();
            ChatActivity chat = open(peer, TIMConversationType.C2C).get();
            View bubble = row(chat, 0).findViewById(R.id.leftMessage);
            bubble.performClick();
            idle();
            // Tapping the bubble shows RedPFragment under the tag "redp", with the packet as a
            // serializable argument whose id is 77.
            RedPFragment dialog = (RedPFragment) chat.getSupportFragmentManager().findFragmentByTag("redp");
            assertNotNull(dialog);
            assertEquals(77, ((RedPacket) dialog.getArguments().getSerializable("redp")).getId());
        } finally {
            Backend.stop(server);
        }
    }

    @Test
    public void factoryPicksTheMessageByItsFirstElement() {
        TIMElem[] elems = {new TIMTextElem(), new TIMImageElem(), new TIMSoundElem(), new TIMVideoElem(), new TIMFileElem(), new TIMCustomElem()};
        Class<?>[] kinds = {TextMessage.class, ImageMessage.class, VoiceMessage.class, VideoMessage.class, FileMessage.class, CustomMessage.class};
        // Only the first element decides the message class, in the order text, image, sound,
        // video, file and custom.
        for (int i = 0; i < elems.length; i++) {
            TIMMessage msg = new TIMMessage();
            msg.addElement(elems[i]);
            assertEquals(kinds[i], MessageFactory.getMessage(msg).getClass());
        }
        // A message with no element, and one whose element is of no known kind, both give null.
        assertNull(MessageFactory.getMessage(new TIMMessage()));
        TIMMessage other = new TIMMessage();
        other.addElement(new TIMElem() {
        });
        assertNull(MessageFactory.getMessage(other));
    }

    @Test
    public void timeIsShownAfterFiveMinutesOfQuiet() {
        IMService.get().sendText(peer, me, "first");
        // 301 seconds of quiet shows the time on "later". Exactly 300 seconds does not show it on
        // "soon after", so more than 300 seconds is needed.
        IMService.get().passTime(301);
        IMService.get().sendText(peer, me, "later");
        IMService.get().passTime(300);
        IMService.get().sendText(peer, me, "soon after");
        idle();
        ChatActivity chat = open(peer, TIMConversationType.C2C).get();
        // The live message after 400 seconds shows its time too. The first row always shows one,
        // which gives visible, visible, gone, visible.
        IMService.get().passTime(400);
        IMService.get().sendText(peer, me, "live");
        idle();
        int[] shown = {View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE};
        assertEquals(shown.length, rows(chat).size());
        for (int i = 0; i < shown.length; i++) {
            assertEquals("row " + i, shown[i], row(chat, i).findViewById(R.id.systemMessage).getVisibility());
        }
    }

    @Test
    public void mentionsAndGroupPacketsBelongToGroups() {
        ChatActivity single = open(peer, TIMConversationType.C2C).get();
        // In a one-to-one chat "@" starts no member picker.
        input(single).append("@");
        assertNull(shadowOf(single).getNextStartedActivityForResult());
        click(single, R.id.btn_red_packet);
        Intent send = shadowOf(single).getNextStartedActivityForResult().intent;
        assertEquals(SendRedPActivity.class.getName(), send.getComponent().getClassName());
        // The red-packet screen gets id 1 for a one-to-one chat.
        assertEquals(1, send.getIntExtra("id", 0));

        ChatActivity team = open(group, TIMConversationType.Group).get();
        click(team, R.id.btn_red_packet);
        // In a group chat the id is the group id as a long, for example 9001.
        assertEquals(Long.parseLong(group), shadowOf(team).getNextStartedActivityForResult().intent.getLongExtra("id", 0));
    }
}
