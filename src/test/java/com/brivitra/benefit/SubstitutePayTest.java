/*
 * Checks the pay-on-behalf flow under Robolectric: the list, the detail screen with its pay button
 * and bottom sheet, and the pay record list. PayTask's answer is set through its static setAnswer.
 * With the default answer the payment stays unpaid, while with "9000" the test sees the success
 * toast and the sheet closes. sheets() collects only the PayBottomFragment instances still added
 * to the fragment manager, which is how the tests count open sheets and see one dismissed.
 */
package com.brivitra.benefit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.brivitra.benefit.activity.qualified.PayRecordActivity;
import com.brivitra.benefit.activity.qualified.SubstitutePayActivity;
import com.brivitra.benefit.activity.qualified.SubstitutePayDetailActivity;
import com.brivitra.benefit.fragment.qualified.PayBottomFragment;
import com.brivitra.tongbao.Wallet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Pay on behalf: the list, its detail with the pay sheet, and the pay records. */
@RunWith(RobolectricTestRunner.class)
public class SubstitutePayTest {

    @After
    public void unpaidAgain() {
        // setAnswer is static, so its value outlives the test. Restoring "4000" keeps a test that
        // set "9000" from making the next test's payment succeed.
        PayTask.setAnswer("4000");
    }

    private static RecyclerView list(android.app.Activity screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    private static List<PayBottomFragment> sheets(SubstitutePayDetailActivity detail) {
        List<PayBottomFragment> sheets = new ArrayList<>();
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            // isAdded() drops sheets that were removed but are still listed, so a dismissed sheet
            // is not counted.
            if (fragment instanceof PayBottomFragment && fragment.isAdded()) {
                sheets.add((PayBottomFragment) fragment);
            }
        }
        return sheets;
    }

    @Test
    public void payOnBehalfRowsOpenTheDetailAndItsRecordRowOpensThePayRecords() {
        SubstitutePayActivity pay = Benefit.open("/benefit/substitutepay", null);
        assertEquals(3, list(pay).getAdapter().getItemCount());
        Benefit.tap(list(pay), 2);
        SubstitutePayDetailActivity detail = Wallet.started();
        // The detail has 4 items. Row 0 is a plain title, row 1 opens the records and row 3 holds
        // the pay button. The wait makes sure row 3 is laid out before its view holder is read.
        assertEquals(4, list(detail).getAdapter().getItemCount());
        Wallet.until(() -> list(detail).findViewHolderForAdapterPosition(3) != null);
        assertEquals("代支付订单", ((TextView) list(detail).findViewHolderForAdapterPosition(0).itemView).getText().toString());
        assertTrue(list(detail).findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.btn_pay) instanceof Button);

        Benefit.tap(list(detail), 0);
        // Tapping the title row starts nothing, while row 1 below opens PayRecordActivity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Benefit.tap(list(detail), 1);
        PayRecordActivity records = Wallet.started();
        RecyclerView rows = list(records);
        // Five items: a month heading at position 0, then four records, each with its own status.
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals("2019年05月", LevelTest.text(rows, 0, R.id.tv_time));
        assertEquals("支付：¥320.00", LevelTest.text(rows, 0, R.id.tv_pay));
        assertEquals("20190528001", LevelTest.text(rows, 1, R.id.tv_paystatus));
        String[] statuses = {"等待支付", "支付成功", "代付关闭", "交易成功"};
        for (int i = 0; i < statuses.length; i++) {
            assertEquals(statuses[i], LevelTest.text(rows, i + 1, R.id.tv_status));
        }
    }

    @Test
    public void payButtonOpensOneSheetASecondWhosePaymentStaysUnpaidUnlessTheTestPays() {
        SubstitutePayDetailActivity detail = Benefit.open("/benefit/substitutepaydetail", null);
        Wallet.until(() -> list(detail).findViewHolderForAdapterPosition(3) != null);
        Button button = list(detail).findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.btn_pay);
        // Two clicks before the looper runs still leave a single sheet, so a second click does not
        // add another.
        button.performClick();
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sheets(detail).size());

        PayBottomFragment sheet = sheets(detail).get(0);
        // With the default answer, confirm shows the unpaid toast and the sheet stays added, so
        // the user can retry.
        sheet.getView().findViewById(R.id.btn_confirm).performClick();
        Wallet.until(() -> "未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sheet.isAdded());

        // After "9000" the same sheet confirms successfully and is removed from the fragment
        // manager.
        PayTask.setAnswer("9000");
        sheet.getView().findViewById(R.id.btn_confirm).performClick();
        Wallet.until(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        Wallet.until(() -> !sheet.isAdded());
        assertFalse(sheets(detail).contains(sheet));
    }
}
