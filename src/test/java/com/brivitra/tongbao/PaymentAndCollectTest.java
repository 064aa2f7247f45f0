/*
 * Tests the payment and collect screens, which share an account picker. Tapping the account row
 * opens an AccountFragment dialog. pickAccount() waits for it, checks the dialog is showing and
 * returns it so its list can be counted. Each test then follows one link on the screen and checks
 * the screen it starts by its toolbar title.
 */
package com.brivitra.tongbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.brivitra.tongbao.collect.activity.SetAmountActivity;
import com.brivitra.tongbao.payment.activity.PayRecordActivity;
import com.brivitra.tongbao.payment.fragment.AccountFragment;
import com.lansaza.view.toolbar.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentAndCollectTest {

    /** Taps the account row and returns the picker it opened. */
    private static AccountFragment pickAccount(FragmentActivity screen) {
        screen.findViewById(R.id.ll_select).performClick();
        // Assumes the screen holds no other fragment, so index 0 is the picker.
        Wallet.until(() -> screen.getSupportFragmentManager().getFragments().size() == 1);
        AccountFragment picker = (AccountFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // The picker is a dialog fragment, so its dialog must be showing, not just added.
        assertTrue(picker.getDialog().isShowing());
        return picker;
    }

    private static String title(FragmentActivity screen) {
        return ((Toolbar) screen.findViewById(R.id.titleBar))
                .getCenterTextView().getText().toString();
    }

    @Test
    public void paymentPicksAnAccountAndOpensThePayRecord() {
        Wallet.signIn(Wallet.ALICE);
        FragmentActivity payment = Wallet.open("/cltb/payment");
        // Written as 1 + 5: one item besides five accounts.
        assertEquals(1 + 5, pickAccount(payment).mRecyclerView.getAdapter().getItemCount());

        payment.findViewById(R.id.tv_payrecord).performClick();
        // The pay record is opened by route; Wallet.started() then builds the activity from the
        // recorded start.
        assertEquals("/cltb/payrecord", Navigations.last().getPath());
        PayRecordActivity record = Wallet.started();
        assertEquals("付款记录", title(record));
        RecyclerView list = record.findViewById(R.id.recyclerView);
        assertEquals(1 + 5, list.getAdapter().getItemCount());
    }

    @Test
    public void collectPicksAnAccountAndOpensSetAmount() {
        Wallet.signIn(Wallet.ALICE);
        FragmentActivity collect = Wallet.open("/cltb/collect");
        assertEquals(1 + 5, pickAccount(collect).mRecyclerView.getAdapter().getItemCount());

        collect.findViewById(R.id.tv_setamount).performClick();
        SetAmountActivity setAmount = Wallet.started();
        assertEquals("设置金额", title(setAmount));
        ((ViewGroup) setAmount.findViewById(R.id.titleBar)).getChildAt(0).performClick();
        assertTrue(setAmount.isFinishing());
    }
}
