/*
 * Robolectric tests of the anchor card that opens from a live broadcast's header avatar: the
 * profile it loads, the follow button with the fan count, and follow state kept per member. Live's
 * rule closes the opened broadcast after each test, and signing in only swaps the stored session
 * token, so reopening the card fetches under whichever member signed in last.
 */
package com.brivitra.live;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.brivitra.live.broadcast.BroadcastActivity;
import com.peltalin.app.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnchorCardTest {

    @Rule
    public final Backend backend = new Backend();
    @Rule
    public final Live live = new Live();

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /** Opens the anchor card from the room header's avatar, once the card has loaded. */
    private static View card(BroadcastActivity screen) {
        // The card is the bottom dialog; its fields fill asynchronously, so the main thread is run
        // until the anchor's name is shown.
        Live.click(screen, R.id.iv_avatar);
        View card = Live.dialog(screen);
        Live.until(() -> "林梅".equals(text(card, R.id.tv_anchor_name)));
        return card;
    }

    @Test
    public void followAndUnfollowShowOnTheCard() throws Exception {
        Live.signIn(backend.server(), "zhaolei", "secret02");
        BroadcastActivity screen = Live.live();
        View card = card(screen);
        assertEquals("每晚八点，好物分享", text(card, R.id.tv_anchor_title));
        // Seed counts before this member follows: 1 followed, 2 fans.
        assertEquals("1", text(card, R.id.tv_follow_number));
        assertEquals("2", text(card, R.id.tv_fans_number));
        assertEquals("直播 12  |  视频 30  |  文章  5", text(card, R.id.tv_anchor_wemedia));
        assertEquals("关注TA", text(card, R.id.tv_follow));

        card.findViewById(R.id.tv_follow).performClick();
        Live.until(() -> "已关注".equals(text(card, R.id.tv_follow)));
        // The card is closed and reopened so the counts are loaded again rather than kept from
        // before the follow.
        Live.closeDialog(screen);
        View again = card(screen);
        // Following added one fan: 2 becomes 3.
        assertEquals("3", text(again, R.id.tv_fans_number));
        assertEquals("已关注", text(again, R.id.tv_follow));

        again.findViewById(R.id.tv_follow).performClick();
        Live.until(() -> "关注TA".equals(text(again, R.id.tv_follow)));
        Live.closeDialog(screen);
        // Unfollowing takes the fan back off: 3 becomes 2.
        assertEquals("2", text(card(screen), R.id.tv_fans_number));
    }

    @Test
    public void followStateIsEachMembersOwn() throws Exception {
        Live.signIn(backend.server(), "zhaolei", "secret02");
        BroadcastActivity screen = Live.live();
        View card = card(screen);
        card.findViewById(R.id.tv_follow).performClick();
        Live.until(() -> "已关注".equals(text(card, R.id.tv_follow)));

        // The broadcast stays open; only the reopened card uses the new session.
        Live.signIn(backend.server(), "linmei", "secret01");
        Live.closeDialog(screen);
        View other = card(screen);
        // The other member's card counts the earlier follow, but its own button still shows not
        // followed.
        assertEquals("3", text(other, R.id.tv_fans_number));
        assertEquals("关注TA", text(other, R.id.tv_follow));
    }
}
