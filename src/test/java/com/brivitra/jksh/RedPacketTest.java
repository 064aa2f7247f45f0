/*
 * Robolectric tests of red packets, run over an in-process IM service and the Backend rule's stub
 * server. They cover sending a packet from a chat's send screen through the pay sheet, and opening
 * one from its chat bubble into the dialog and then the detail screen. setUp gives each test fresh
 * IM identities, seeds the friendship and the group before logging in, then signs the wallet in.
 * The Rx computation scheduler is swapped for a clock the tests move by hand. Activities started
 * for a result are built by the test itself from the recorded Intent, and what a payment charged
 * is read back as the balance on a freshly opened send screen.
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
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brivitra.jksh.activity.ChatActivity;
import com.brivitra.jksh.activity.SendRedPActivity;
import com.brivitra.jksh.activity.customview.RedPActivity;
import com.brivitra.jksh.fragment.RedPFragment;
import com.brivitra.jksh.model.CustomMessage;
import com.brivitra.jksh.model.FriendshipInfo;
import com.brivitra.jksh.model.GroupInfo;
import com.brivitra.jksh.model.Message;
import com.brivitra.jksh.model.Packet;
import com.brivitra.jksh.model.RedPacket;
import com.brivitra.jksh.ui.pay.PayFragment;
import com.google.gson.Gson;
import com.lansaza.rxhttp.utils.SPUtils;
import com.lansaza.view.dialog.ZKLDDialogSure;
import com.peltalin.app.Backend;
import com.brivitra.live.Live;
import com.peltalin.app.activity.AppWebActivity;
import com.tencent.IMService;
import com.tencent.TIMConversationType;
import com.tencent.TIMMessageStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** Red packets: sending one with the pay password from a chat, and opening one from its bubble. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {

    /** The pay password of linmei's wallet (balance 1234.5); zhaolei's (66.06) has none. */
    private static final String PASSWORD = "135790";

    /**
     * Counts the tests run in this JVM so each one gets its own IM identities: the first test gets
     * "rpme1", "rppeer1" and group "7701", the second gets suffix 2, and so on.
     */
    private static int users;

    /**
     * Its server is the one every wallet sign-in below logs in against.
     */
    @Rule
    public final Backend backend = new Backend();
    /** The send button lets one tap through every two seconds: the tests move this clock on. */
    private final TestScheduler clock = new TestScheduler();
    private String me;
    private String peer;
    private String group;

    @Before
    public void setUp() throws IOException {
        // Installed before any screen is built, so every computation-scheduled timer, the send
        // button's throttle included, only fires when the tests advance clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        users++;
        me = "rpme" + users;
        peer = "rppeer" + users;
        // The group id must stay all digits: the sending test compares it through Long.parseLong
        // with the packet's numeric group id.
        group = "770" + users;
        IMService.get().setProfile(peer, "Bob", null);
        IMService.get().addFriend(me, peer);
        // The peer's profile, the friendship and the group all exist in the IM service before
        // login, so the login's first sync already finds them.
        IMService.get().createGroup(group, "Team", me, peer);
        assertEquals("ok", ImTest.login(me, "sig"));
        // The friend list and group names load asynchronously after login; a group chat opened
        // before its name arrives would not have it.
        Backend.waitFor(() -> FriendshipInfo.getInstance().isFriend(peer) && !GroupInfo.getInstance().getGroupName(group).isEmpty());
        // Wallet session used by default: the member with the pay password and a balance of
        // 1234.5.
        Live.signIn(backend.server(), "linmei", "secret01");
    }

    /**
     * Swaps the stored session token for the member without a pay password (balance 66.06);
     * screens built afterwards use that wallet.
     */
    private void signInBob() throws IOException {
        Live.signIn(backend.server(), "zhaolei", "secret02");
    }

    @After
    public void tearDown() {
        // Logging out lets the next test's login start from a new identity, and resetting Rx keeps
        // this test's clock from leaking into it.
        ImTest.logout();
        RxJavaPlugins.reset();
    }

    private static void idle() {
        // Runs every task queued on the main looper, including ones posted by clicks and activity
        // setup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Setting text directly still fires the field's text watchers, which is how the shown total
     * updates without typing.
     */
    private static void input(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private ChatActivity chat(String identify, TIMConversationType type) {
        // The chat is chosen by the "identify" extra (a user or group id) together with its
        // conversation type.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("identify", identify).putExtra("type", type);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        idle();
        return chat;
    }

    /** The send screen as the chat's red-packet button starts it, once it shows the balance. */
    private static SendRedPActivity sendScreen(Intent intent) {
        SendRedPActivity send = Robolectric.buildActivity(SendRedPActivity.class, intent).setup().get();
        // The balance label is filled only once the wallet answers, so an empty label means the
        // screen is not ready yet.
        Backend.waitFor(() -> !text(send.getWindow().getDecorView(), R.id.tv_tb).isEmpty());
        return send;
    }

    private static Intent sendIntent(ChatActivity chat) {
        // The chat's button starts the send screen for a result; Robolectric only records that
        // Intent, and this call takes it off the queue so the test can build the screen and later
        // return its result with the same Intent.
        chat.findViewById(R.id.btn_red_packet).performClick();
        return shadowOf(chat).getNextStartedActivityForResult().intent;
    }

    private static String balance(SendRedPActivity send) {
        // Keeps the first run of digits and dots and drops everything around it: a label such as
        // "X 1234.5 Y" gives "1234.5". A label with no digit is returned unchanged.
        return text(send.getWindow().getDecorView(), R.id.tv_tb).replaceAll("^\\D*([\\d.]+).*$", "$1");
    }

    private void tapSend(SendRedPActivity send) {
        // Three seconds is past the two-second window, so each tap is accepted even when taps
        // follow each other directly.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        send.findViewById(R.id.btn_send).performClick();
        idle();
    }

    private static PayFragment paySheet(SendRedPActivity send) {
        // The pay sheet is a fragment tagged "Pay"; it counts as shown only once its view exists,
        // because the keypad lives in that view.
        Backend.waitFor(() -> {
            PayFragment pay = (PayFragment) send.getSupportFragmentManager().findFragmentByTag("Pay");
            return pay != null && pay.getView() != null;
        });
        return (PayFragment) send.getSupportFragmentManager().findFragmentByTag("Pay");
    }

    /** Types a password on the pay sheet's own keypad. */
    private static void typePassword(PayFragment pay, String password) {
        View keys = pay.getView().findViewById(R.id.pwd_keyboard);
        for (char digit : password.toCharArray()) {
            // Each key carries its digit as its view tag, so each click enters exactly one digit.
            keys.findViewWithTag(String.valueOf(digit)).performClick();
        }
    }

    private static void waitToast(String text) {
        Backend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toast is what lets the next wait for the same text, such as the repeated
        // wrong-password message, see a new toast rather than the old one.
        ShadowToast.reset();
    }

    /** Fills the form, taps send and pays with the password; gives the packet the screen hands back. */
    private Packet.DataBean pay(SendRedPActivity send, String amount, String count) {
        input(send, R.id.edit_tb, amount);
        // A null count leaves the count field as the screen filled it.
        if (count != null) {
            input(send, R.id.edit_count, count);
        }
        tapSend(send);
        typePassword(paySheet(send), PASSWORD);
        // Only a successful payment finishes the screen, so this wait ends with the result already
        // set.
        Backend.waitFor(send::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
        // The screen hands back the created packet as a serializable "packet" extra.
        return (Packet.DataBean) shadowOf(send).getResultIntent().getSerializableExtra("packet");
    }

    /** The shown sure dialog with this message, whose sure button is then tapped. */
    private static void confirm(String message) {
        ZKLDDialogSure dialog = (ZKLDDialogSure) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ArrayList<View> found = new ArrayList<>();
        // The message must appear in exactly one view of the dialog, so a dialog with a different
        // message fails here rather than being confirmed.
        dialog.getWindow().getDecorView().findViewsWithText(found, message, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        dialog.getSureView().performClick();
        idle();
    }

    /** The web page the app navigated to last. */
    private static String webPage() {
        // Reads and removes the next activity the application started; tests clear that queue
        // beforehand so this is the page opened by the confirmed dialog.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppWebActivity.class.getName(), web.getComponent().getClassName());
        return web.getStringExtra("weburl");
    }

    private static ListView list(ChatActivity chat) {
        return chat.findViewById(R.id.list);
    }

    /** Taps the red-packet bubble of the chat's row i: the dialog, once it has the packet's status. */
    private static RedPFragment bubble(ChatActivity chat, int i, int bubbleId) {
        // Rows are built straight from the adapter, since the list is never laid out; the bubble
        // id differs between one's own packets and received ones.
        list(chat).getAdapter().getView(i, null, list(chat)).findViewById(bubbleId).performClick();
        idle();
        RedPFragment dialog = (RedPFragment) chat.getSupportFragmentManager().findFragmentByTag("redp");
        // The dialog fetches the packet's status first; the loading indicator is gone once that
        // answer has arrived.
        Backend.waitFor(() -> dialog.getView().findViewById(R.id.pb_status_loading).getVisibility() == View.GONE);
        return dialog;
    }

    /** A chat with Bob, who has sent these packets of the seed (all in his group 3001). */
    private ChatActivity chatWithPackets(long... ids) {
        for (long id : ids) {
            Packet.DataBean packet = new Packet.DataBean();
            packet.id = id;
            // Every packet is put in group 3001 and sent from the peer to this test's user as a
            // custom red-packet message; each id must name a packet the server's seed knows, and
            // rows follow the order of ids.
            packet.groupId = 3001;
            packet.nickName = "李华";
            packet.packetName = "大吉大利";
            IMService.get().send(peer, TIMConversationType.C2C, me, new CustomMessage(CustomMessage.Type.REDP, packet).getMessage(), false);
        }
        idle();
        return chat(peer, TIMConversationType.C2C);
    }

    /** The detail screen that the dialog's open or detail button starts, once it has its record. */
    private static RedPActivity detail(RedPFragment dialog, int button) {
        Activity chat = dialog.getActivity();
        dialog.getView().findViewById(button).performClick();
        idle();
        // The dialog starts the detail screen from the chat activity, so the Intent is taken from
        // the chat's record and built by hand.
        RedPActivity detail = Robolectric.buildActivity(RedPActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        // The count line is filled from the server's record of the packet, so an empty one means
        // that record has not arrived.
        Backend.waitFor(() -> !text(detail.getWindow().getDecorView(), R.id.tv_count).isEmpty());
        return detail;
    }

    private static View receiver(RedPActivity detail, int i) {
        RecyclerView recycler = detail.findViewById(R.id.recycler);
        // The recycler is measured and laid out by hand because nothing lays it out in the test;
        // without this the layout manager holds no child views.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 3000);
        // Receiver i sits at position i + 1, one row below position 0; a position with no row
        // gives null.
        return recycler.getLayoutManager().findViewByPosition(i + 1);
    }

    @Test
    public void sendPaysWithThePasswordAndTheChatAnnouncesThePacket() {
        // Sending from a group chat: three packets totalling 6 out of a balance of 1234.5.
        ChatActivity chat = chat(group, TIMConversationType.Group);
        Intent intent = sendIntent(chat);
        SendRedPActivity send = sendScreen(intent);
        assertEquals("1234.5", balance(send));
        input(send, R.id.edit_count, "3");
        input(send, R.id.edit_tb, "6");
        input(send, R.id.edt_envelope, "开工大吉");
        // This default type charges the amount as the total, so the total shown is 6.00 rather
        // than 6 x 3.
        assertEquals("6.00", text(send.getWindow().getDecorView(), R.id.tv_redp_tb));
        tapSend(send);

        PayFragment pay = paySheet(send);
        assertTrue(text(pay.getView(), R.id.tv_pay_amount).contains("6"));
        typePassword(pay, "000000");
        // A wrong password is refused with a toast and the sheet stays up for another try.
        waitToast("密码输入错误,请重新输入");
        // the input was cleared: six new digits complete the password again
        typePassword(pay, PASSWORD);
        Backend.waitFor(send::isFinishing);

        // Hands the send screen's result back to the chat under the Intent it was started with,
        // which makes the chat post the packet message.
        shadowOf(chat).receiveResult(intent, Activity.RESULT_OK, shadowOf(send).getResultIntent());
        idle();
        assertEquals(1, list(chat).getAdapter().getCount());
        Message sent = (Message) list(chat).getAdapter().getItem(0);
        assertTrue(sent instanceof CustomMessage);
        assertEquals(TIMMessageStatus.SendSucc, sent.getMessage().status());
        // One's own packet is drawn in the right-hand bubble.
        RedPFragment dialog = bubble(chat, 0, R.id.rightHBMessage);
        RedPacket packet = (RedPacket) dialog.getArguments().getSerializable("redp");
        assertEquals(Long.parseLong(group), packet.getGroupId());
        assertEquals("开工大吉", packet.getPacketName());
        assertEquals("王小明红包", text(dialog.getView(), R.id.tv_name));

        // 1234.5 - 6 = 1228.5: exactly the total was charged.
        assertEquals("1228.5", balance(sendScreen(sendIntent(chat))));
    }

    @Test
    public void sendRulesRefuseWithTheirMessages() {
        SendRedPActivity send = sendScreen(sendIntent(chat(group, TIMConversationType.Group)));
        // Each row holds the amount, the count and the toast that refuses that form; the last
        // amount is 0.01 over the balance of 1234.5.
        String[][] refused = {
                {"", "3", "请输入金额"},
                {"0.00", "3", "输入总金额不能为0"},
                {"5", "", "输入个数不能为0"},
                {"5", "0", "输入个数不能为0"},
                {"5", "101", "输入个数不能超过100"},
                {"1234.51", "1", "输入总金额不能超过通宝账户余额"},
        };
        for (String[] form : refused) {
            // Count is entered before amount, so every refusal is judged on the whole form as
            // filled.
            input(send, R.id.edit_count, form[1]);
            input(send, R.id.edit_tb, form[0]);
            tapSend(send);
            waitToast(form[2]);
        }
        // a normal packet's amount is each packet's: the balance must hold amount x count
        send.findViewById(R.id.tv_gtb_).performClick();
        input(send, R.id.edit_count, "2");
        input(send, R.id.edit_tb, "700");
        // 700 x 2 = 1400 is shown as the charge, and it is over the balance of 1234.5.
        assertEquals("1,400.00", text(send.getWindow().getDecorView(), R.id.tv_redp_tb));
        tapSend(send);
        waitToast("输入总金额不能超过通宝账户余额");
        // No refused form ever got as far as the pay sheet.
        assertNull(send.getSupportFragmentManager().findFragmentByTag("Pay"));
    }

    @Test
    public void withoutPayPasswordTheSetPageIsOffered() throws IOException {
        signInBob();
        // This wallet has 66.06 and no pay password.
        SendRedPActivity send = sendScreen(sendIntent(chat(peer, TIMConversationType.C2C)));
        assertEquals("66.06", balance(send));
        input(send, R.id.edit_tb, "1");
        // Clearing the started-activity queue makes sure webPage reads the page opened by the
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tapSend(send);
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        confirm("您没有设置支付密码，请设置支付密码");
        assertEquals("https://pay.example/#/setpaypsd?platform=android", webPage());
        // The app's local flag for having a pay password stays false.
        assertFalse(SPUtils.get(SendRedPActivity.PAY_PWD_KEY, false));
        assertNull(send.getSupportFragmentManager().findFragmentByTag("Pay"));
    }

    @Test
    public void fourthWrongPasswordOffersToFindIt() {
        // Four wrong passwords in a row: the first three are refused with a toast, and the fourth
        // closes the sheet and offers to find the password.
        SendRedPActivity send = sendScreen(sendIntent(chat(peer, TIMConversationType.C2C)));
        input(send, R.id.edit_tb, "1");
        tapSend(send);
        PayFragment pay = paySheet(send);
        for (int i = 1; i <= 3; i++) {
            // The three tries are 111111, 111112 and 111113; each is refused with the same toast.
            typePassword(pay, "11111" + i);
            waitToast("密码输入错误,请重新输入");
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        typePassword(pay, "111114");
        // The sheet is removed rather than cleared after the fourth try.
        Backend.waitFor(() -> send.getSupportFragmentManager().findFragmentByTag("Pay") == null);
        confirm("密码输入错误超过三次，请找回密码");
        assertEquals("https://pay.example/#/findpasswordpay?platform=android", webPage());

        // until it is found again, the right password is refused too
        tapSend(send);
        typePassword(paySheet(send), PASSWORD);
        Backend.waitFor(() -> send.getSupportFragmentManager().findFragmentByTag("Pay") == null);
        confirm("密码输入错误超过三次，请找回密码");
        // Nothing was charged by any try; a send screen built from a plain Intent is enough to
        // read the balance.
        assertEquals("1234.5", balance(sendScreen(new Intent(RuntimeEnvironment.getApplication(), SendRedPActivity.class))));
    }

    @Test
    public void payIsRefusedWhenTheBalanceRanShort() {
        ChatActivity chat = chat(peer, TIMConversationType.C2C);
        // Both screens load 1234.5 before either pays, so the second still accepts 1000 on its
        // form.
        SendRedPActivity first = sendScreen(sendIntent(chat));
        SendRedPActivity second = sendScreen(sendIntent(chat));
        // 1234.5 - 1000 = 234.5 is left, so the server refuses the second 1000 at payment time.
        pay(first, "1000", null);
        input(second, R.id.edit_tb, "1000");
        tapSend(second);
        typePassword(paySheet(second), PASSWORD);
        waitToast("通宝余额不足");
        // The refused screen stays open for another try.
        assertFalse(second.isFinishing());
        assertEquals("234.5", balance(sendScreen(sendIntent(chat))));
    }

    /** What is charged: a single or lucky packet's amount, a normal packet's amount x count. */
    @Test
    public void totalsPerTypeAreWhatIsCharged() throws IOException {
        ChatActivity single = chat(peer, TIMConversationType.C2C);
        // A single chat's packet charges its amount: 1234.5 - 5 = 1229.5.
        pay(sendScreen(sendIntent(single)), "5", null);
        assertEquals("1229.5", balance(sendScreen(sendIntent(single))));

        ChatActivity team = chat(group, TIMConversationType.Group);
        SendRedPActivity send = sendScreen(sendIntent(team));
        // Switches the send screen to the normal type, which charges amount x count.
        send.findViewById(R.id.tv_gtb_).performClick();
        // 1.5 x 4 = 6, so 1229.5 - 6 = 1223.5.
        Packet.DataBean normal = pay(send, "1.5", "4");
        assertEquals("1223.5", balance(sendScreen(sendIntent(team))));
        // The default type in a group charges its amount as the total: 1223.5 - 6 = 1217.5.
        Packet.DataBean lucky = pay(sendScreen(sendIntent(team)), "6", "3");
        assertEquals("1217.5", balance(sendScreen(sendIntent(team))));

        // each of a normal packet's shares is the amount; a lucky packet's shares add up to its total
        BigDecimal sum = new BigDecimal(text(open(lucky).getWindow().getDecorView(), R.id.tv_money));
        // a wallet user's own token is a session too
        SPUtils.put("token", "tb-carol-5d18");
        // The same lucky packet is opened again under the replacement session, taking a second
        // share.
        sum = sum.add(new BigDecimal(text(open(lucky).getWindow().getDecorView(), R.id.tv_money)));
        signInBob();
        // The second member's share of the normal packet is the full per-packet amount of 1.50.
        assertEquals("1.50", text(open(normal).getWindow().getDecorView(), R.id.tv_money));
        sum = sum.add(new BigDecimal(text(open(lucky).getWindow().getDecorView(), R.id.tv_money)));
        // BigDecimal.equals also compares scale, so each shown share must carry two decimals for
        // the three to add up to exactly 6.00.
        assertEquals(new BigDecimal("6.00"), sum);
    }

    /** The detail screen for a packet sent here, once its opening has answered. */
    private static RedPActivity open(Packet.DataBean sent) {
        Gson gson = new Gson();
        // The sent packet becomes the RedPacket the detail screen expects by going through JSON,
        // so fields carry over under matching JSON names.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedPActivity.class)
                .putExtra("redp", gson.fromJson(gson.toJson(sent), RedPacket.class));
        RedPActivity detail = Robolectric.buildActivity(RedPActivity.class, intent).setup().get();
        // The money row becomes visible once opening the packet has answered with this member's
        // share.
        Backend.waitFor(() -> detail.findViewById(R.id.rl_money).getVisibility() == View.VISIBLE);
        return detail;
    }

    @Test
    public void openTakesAShareAndTheRecordListsWhoReceived() {
        ChatActivity chat = chatWithPackets(501);
        RedPFragment dialog = bubble(chat, 0, R.id.leftMessage);
        // The dialog names the sender and shows the packet's greeting; the detail link stays
        // hidden until the packet has been opened.
        assertEquals("李华红包", text(dialog.getView(), R.id.tv_name));
        assertEquals("大吉大利", text(dialog.getView(), R.id.tv_content));
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.tv_detail).getVisibility());
        RedPActivity detail = detail(dialog, R.id.btn_open);
        Backend.waitFor(() -> detail.findViewById(R.id.rl_money).getVisibility() == View.VISIBLE);
        String share = text(detail.getWindow().getDecorView(), R.id.tv_money);
        // The share is added to the balance and trailing zeros are stripped to match the balance
        // label: a share of 0.50 gives 1235.
        assertEquals(new BigDecimal("1234.5").add(new BigDecimal(share)).stripTrailingZeros().toPlainString(),
                balance(sendScreen(new Intent(RuntimeEnvironment.getApplication(), SendRedPActivity.class))));

        dialog = bubble(chat, 0, R.id.leftMessage);
        // A second tap finds this member has already taken the packet, so only the detail link is
        // offered.
        assertEquals("您已经领取了该红包", text(dialog.getView(), R.id.tv_content));
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.btn_open).getVisibility());
        RedPActivity again = detail(dialog, R.id.tv_detail);
        // One of three shares is gone after this opening, leaving two.
        assertEquals("剩余红包数量2个红包,共3个红包", text(again.getWindow().getDecorView(), R.id.tv_count));
        Backend.waitFor(() -> again.findViewById(R.id.rl_money).getVisibility() == View.VISIBLE);
        assertEquals(share, text(again.getWindow().getDecorView(), R.id.tv_money));
        // The only receiver listed is the signed-in member, with the same share as the money row.
        assertEquals("王小明", text(receiver(again, 0), R.id.tv_name));
        assertEquals(share + "通宝", text(receiver(again, 0), R.id.tv_tongbao));
        assertNull(receiver(again, 1));
    }

    @Test
    public void takenAndOverduePacketsCannotBeOpened() {
        ChatActivity chat = chatWithPackets(502, 503);
        RedPFragment dialog = bubble(chat, 0, R.id.leftMessage);
        // Packet 502 is fully taken, so the dialog offers only its record.
        assertEquals("当前红包已被领取完～", text(dialog.getView(), R.id.tv_content));
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.btn_open).getVisibility());
        RedPActivity detail = detail(dialog, R.id.tv_detail);
        assertEquals("0个红包,12秒被抢光", text(detail.getWindow().getDecorView(), R.id.tv_count));
        assertEquals("13800000003", text(receiver(detail, 0), R.id.tv_name));
        assertEquals("1.50通宝", text(receiver(detail, 0), R.id.tv_tongbao));
        // This member took no share of it, so the money row stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.rl_money).getVisibility());

        dialog = bubble(chat, 1, R.id.leftMessage);
        // Packet 503 is past the 24-hour limit: neither opening it nor its record is offered.
        assertEquals("当前红包已超过24小时", text(dialog.getView(), R.id.tv_content));
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.btn_open).getVisibility());
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.tv_detail).getVisibility());
    }
}
