/*
 * Tests the transfer screen. The header shows account balances and a paged history list is driven
 * by pull gestures. pull() fakes a finger drag on the refresh layout, and pullUpAtTheEnd() first
 * scrolls to the last item so that pulling up loads more. row() turns a history index into an
 * adapter position past the header. The tests check paging state through transferModel: page
 * counts pages loaded after the first, starting at 0, and getTransfers() holds the last answer, or
 * null after a failure.
 */
package com.brivitra.tongbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.brivitra.tongbao.databinding.CltbHeaderTransferaccountsBindingImpl;
import com.brivitra.tongbao.databinding.CltbItemTransferBindingImpl;
import com.brivitra.tongbao.transfer.activity.TransferActivity;
import com.lansaza.ui.recyclerview.BGABindingViewHolder;
import com.peltalin.app.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    @Rule
    public final Backend backend = new Backend();



    /** A finger drag over the refresh layout: positive pulls down (refresh), negative pulls up (more). */
    private static void pull(TransferActivity screen, float dy) {
        // Drags from the layout's center: a down event, five moves of dy/5 each 10 ms apart, then
        // an up at 60 ms. With dy = -200 the moves reach y-40, y-80 and so on down to y-200.
        View layout = screen.binding.refreshLayout;
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 5, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    private static void pullUpAtTheEnd(TransferActivity screen) {
        RecyclerView list = screen.binding.recyclerView;
        // Scrolls to the last item and waits until the list cannot scroll further down, so the
        // pull-up happens at the end, where it loads more.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Wallet.until(() -> !list.canScrollVertically(1));
        pull(screen, -200);
    }

    private static CltbItemTransferBindingImpl row(TransferActivity screen, int position) {
        RecyclerView list = screen.binding.recyclerView;
        // Adds 1 to skip the header at adapter position 0.
        Wallet.until(() -> list.findViewHolderForAdapterPosition(position + 1) != null);
        return (CltbItemTransferBindingImpl)
                ((BGABindingViewHolder<?>) list.findViewHolderForAdapterPosition(position + 1)).getBinding();
    }

    @Test
    public void transferShowsAccountsAndHistory() {
        Wallet.signIn(Wallet.ALICE);
        TransferActivity transfer = Wallet.open("/cltb/transfer");
        CltbHeaderTransferaccountsBindingImpl header = (CltbHeaderTransferaccountsBindingImpl) transfer.headerBinding;
        // Ten items is one full first page.
        Wallet.until(() -> transfer.adapter.getItemCount() == 10
                && "1,234".equals(header.tongbaoAmountText.getText().toString()));
        assertEquals("转账", transfer.binding.titleBar.getCenterTextView().getText().toString());
        assertEquals(".50", header.tongbaoDotText.getText().toString());
        assertEquals("88", header.maibaoAmountText.getText().toString());
        assertEquals(".80", header.xianjinDotText.getText().toString());

        CltbItemTransferBindingImpl outgoing = row(transfer, 0);
        assertEquals("转账给李华-通宝", outgoing.description.getText().toString());
        // Outgoing amounts get a minus sign and incoming ones a plus, with no fixed number of
        // decimals: -37.5 and +36.25.
        assertEquals("-37.5", outgoing.amount.getText().toString());
        assertEquals("2026-03-23 10:22:00", outgoing.time.getText().toString());
        CltbItemTransferBindingImpl income = row(transfer, 1);
        assertEquals("李华向您转账-通宝", income.description.getText().toString());
        assertEquals("+36.25", income.amount.getText().toString());

        header.tongbaoLayout.performClick();
        assertEquals("https://app.example/#/tongbaotransfer?accountTypeId=1&username=通宝账户&title=通宝账户&platform=android",
                Navigations.lastWebUrl());
    }

    @Test
    public void historyLoadsTenMoreOnEachPullUpUntilTheEndAndRefreshStartsOver() {
        Wallet.signIn(Wallet.ALICE);
        TransferActivity transfer = Wallet.open("/cltb/transfer");
        Wallet.until(() -> transfer.adapter.getItemCount() == 10);
        // Pages hold ten: 10, then 20, then 23 when the third page brings three. The next pull-up
        // gets empty data, and one more changes nothing, leaving page 3 and 23 items.
        pullUpAtTheEnd(transfer);
        Wallet.until(() -> transfer.adapter.getItemCount() == 20);
        pullUpAtTheEnd(transfer);
        Wallet.until(() -> transfer.adapter.getItemCount() == 23);
        pullUpAtTheEnd(transfer);
        Wallet.until(() -> transfer.transferModel.getTransfers().getValue().getData().isEmpty());
        pullUpAtTheEnd(transfer);
        // There is no change to wait for, so the test lets the screen settle for a fixed time
        // before asserting.
        Wallet.settle();
        assertEquals(3, (int) transfer.transferModel.page.getValue());
        assertEquals(23, transfer.adapter.getItemCount());

        RecyclerView list = transfer.binding.recyclerView;
        list.scrollToPosition(0);
        Wallet.until(() -> !list.canScrollVertically(-1));
        // Pulling down at the top refreshes. The list goes back to the first ten and page to 0,
        // and paging works again from there.
        pull(transfer, 200);
        Wallet.until(() -> transfer.adapter.getItemCount() == 10);
        assertEquals(0, (int) transfer.transferModel.page.getValue());
        pullUpAtTheEnd(transfer);
        Wallet.until(() -> transfer.adapter.getItemCount() == 20);
    }

    @Test
    public void emptyHistoryShowsOnlyTheAccountsTheUserHas() {
        // CAROL has only the xianjin account and no history, so only that balance shows.
        Wallet.signIn(Wallet.CAROL);
        TransferActivity transfer = Wallet.open("/cltb/transfer");
        CltbHeaderTransferaccountsBindingImpl header = (CltbHeaderTransferaccountsBindingImpl) transfer.headerBinding;
        Wallet.until(() -> "20".equals(header.xianjinAmountText.getText().toString())
                && transfer.transferModel.getTransfers().getValue() != null);
        assertEquals(View.GONE, header.tongbaoLayout.getVisibility());
        assertEquals(View.GONE, header.maibaoLayout.getVisibility());
        assertEquals(0, transfer.adapter.getItemCount());
        // Pulling up on an empty list loads nothing, and page stays 0.
        pull(transfer, -200);
        Wallet.settle();
        assertEquals(0, (int) transfer.transferModel.page.getValue());
    }

    @Test
    public void aFailedPageEndsTheLoadAndARefreshStartsOver() {
        Wallet.signIn(Wallet.ALICE);
        TransferActivity transfer = Wallet.open("/cltb/transfer");
        Wallet.until(() -> transfer.adapter.getItemCount() == 10);
        // Switching to an unknown token makes the next page request fail, which sets the transfers
        // value to null.
        Wallet.signIn("tb-unknown");
        pullUpAtTheEnd(transfer);
        Wallet.until(() -> transfer.transferModel.getTransfers().getValue() == null);
        // After the failure, a pull-up with a valid token loads no more: page reads 1 and the list
        // keeps 10 items until a refresh.
        Wallet.signIn(Wallet.ALICE);
        pullUpAtTheEnd(transfer);
        Wallet.settle();
        assertEquals(1, (int) transfer.transferModel.page.getValue());
        assertEquals(10, transfer.adapter.getItemCount());

        RecyclerView list = transfer.binding.recyclerView;
        list.scrollToPosition(0);
        Wallet.until(() -> !list.canScrollVertically(-1));
        pull(transfer, 200);
        // Waits for a non-null answer as well as ten items, so the refresh has really been
        // answered.
        Wallet.until(() -> transfer.transferModel.getTransfers().getValue() != null && transfer.adapter.getItemCount() == 10);
        assertEquals(0, (int) transfer.transferModel.page.getValue());
        pullUpAtTheEnd(transfer);
        Wallet.until(() -> transfer.adapter.getItemCount() == 20);
    }

    @Test
    public void refusedTokenLeavesTheScreenEmpty() {
        // With a refused token the screen stays open, the account rows are hidden and the list
        // stays empty.
        Wallet.signIn("tb-unknown");
        TransferActivity transfer = Wallet.open("/cltb/transfer");
        CltbHeaderTransferaccountsBindingImpl header = (CltbHeaderTransferaccountsBindingImpl) transfer.headerBinding;
        Wallet.settle();
        assertFalse(transfer.isFinishing());
        assertEquals(View.GONE, header.tongbaoLayout.getVisibility());
        assertEquals(View.GONE, header.xianjinLayout.getVisibility());
        assertEquals(0, transfer.adapter.getItemCount());
    }
}
