/*
 * Tests the goods dialog on the broadcast screen against the stub backend. Each test signs in,
 * opens the live screen and goes through goods(), which opens the dialog and waits until all three
 * seeded rows are bound. The up and down arrows on a row reorder the list. titles() turns the
 * visible order into one string, so a whole order is compared at once. reopen() closes and reopens
 * the dialog, so the last check shows the order the list has after it loads again.
 */
package com.brivitra.live;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brivitra.live.broadcast.BroadcastActivity;
import com.peltalin.app.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoomGoodsTest {

    @Rule
    public final Backend backend = new Backend();
    @Rule
    public final Live live = new Live();

    /** The goods dialog's list, opened from the goods button and loaded. */
    private static RecyclerView goods(BroadcastActivity screen) {
        Live.click(screen, R.id.btn_goods);
        View dialog = Live.dialog(screen);
        RecyclerView list = dialog.findViewById(R.id.rv_goods);
        // Waiting for position 2 means every row of the three is bound before the count header and
        // titles are read.
        Live.until(() -> list.findViewHolderForAdapterPosition(2) != null);
        assertEquals("相关商品(3)", ((TextView) dialog.findViewById(R.id.tv_goods_num)).getText().toString());
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // Gives null for a position that is not laid out, which titles() skips.
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The titles of the rows, in order, as the list shows them (rows not laid out are skipped). */
    private static String titles(RecyclerView list) {
        StringBuilder titles = new StringBuilder();
        // Builds one "number title;" entry per laid-out row, e.g. "1 有机大米 5kg;2 山茶油 1L;3 山茶油 2L;".
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (row == null) {
                continue;
            }
            // The number is read from the row itself, so after a move the numbers stay 1, 2, 3 and
            // only the titles change places.
            titles.append(((TextView) row.findViewById(R.id.iv_goods_onumber)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.tv_goods_title)).getText()).append(';');
        }
        return titles.toString();
    }

    /**
     * Closing first forces goods() to build a fresh dialog, so the result shows what the reloaded
     * list holds.
     */
    private static RecyclerView reopen(BroadcastActivity screen) {
        Live.closeDialog(screen);
        return goods(screen);
    }

    @Test
    public void movedGoodsKeepTheirPlaceOnReopen() throws Exception {
        Live.signIn(backend.server(), "linmei", "secret01");
        BroadcastActivity screen = Live.live();
        RecyclerView list = goods(screen);
        assertEquals("1 有机大米 5kg;2 山茶油 1L;3 山茶油 2L;", titles(list));
        assertEquals("¥59.90", ((TextView) row(list, 0).findViewById(R.id.tv_goods_price)).getText().toString());
        assertEquals("库存：120", ((TextView) row(list, 0).findViewById(R.id.tv_goods_stock)).getText().toString());

        // Trace: down on row 0 swaps rice with the 1L oil, leaving rice second; up on row 2 then
        // swaps the 2L oil with rice, leaving rice last.
        row(list, 0).findViewById(R.id.iv_icon_down).performClick();
        // Waits for the new order rather than asserting at once after the click.
        Live.until(() -> titles(list).equals("1 山茶油 1L;2 有机大米 5kg;3 山茶油 2L;"));
        row(list, 2).findViewById(R.id.iv_icon_up).performClick();
        Live.until(() -> titles(list).equals("1 山茶油 1L;2 山茶油 2L;3 有机大米 5kg;"));

        assertEquals("1 山茶油 1L;2 山茶油 2L;3 有机大米 5kg;", titles(reopen(screen)));
    }

    @Test
    public void firstCannotMoveUpNorLastDown() throws Exception {
        Live.signIn(backend.server(), "linmei", "secret01");
        BroadcastActivity screen = Live.live();
        RecyclerView list = goods(screen);
        // Up on the first row and down on the last must leave the order unchanged.
        row(list, 0).findViewById(R.id.iv_icon_up).performClick();
        row(list, 2).findViewById(R.id.iv_icon_down).performClick();
        // There is no change to wait for, so the test sleeps and idles to give any wrong reorder
        // time to show before it asserts.
        Thread.sleep(300);
        Live.idle();
        assertEquals("1 有机大米 5kg;2 山茶油 1L;3 山茶油 2L;", titles(list));
        assertEquals("1 有机大米 5kg;2 山茶油 1L;3 山茶油 2L;", titles(reopen(screen)));
    }
}
