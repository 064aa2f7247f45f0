/*
 * Drives the profit-sharing screen under Robolectric against the server held by the Backend rule,
 * and checks the three totals, the listed rows, the screens a row opens and the requests the
 * screen sent. Every test begins with open(), which signs in, opens the screen by its route and
 * waits for the first two rows. rows() and until() read the count from the list's adapter. asked()
 * reads the request log of the benefit API, so tests can count loads and check which page a load
 * asked for. pick() drives the date dialog with dates relative to today, which keeps range checks
 * independent of the day the suite runs.
 */
package com.brivitra.benefit;

import static com.brivitra.benefit.CustomerDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.brivitra.benefit.activity.share_profit.ProfitRewardActivity;
import com.brivitra.benefit.activity.share_profit.ShareProfitActivity;
import com.brivitra.benefit.activity.share_profit.StatementsActivity;
import com.brivitra.tongbao.Navigations;
import com.brivitra.tongbao.Wallet;
import com.design.library.BaseQuickAdapter;
import com.lansaza.view.toolbar.Toolbar;
import com.peltalin.app.Backend;
import com.peltalin.app.activity.MaxLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import stubserver.BenefitApi;

@RunWith(RobolectricTestRunner.class)
public class ShareProfitTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own Backend. signIn and
     * asked() both go through backend.server(), so the request counts below belong to this test's
     * server alone.
     */
    @Rule
    public final Backend backend = new Backend();

    private static RecyclerView list(ShareProfitActivity profit) {
        return profit.findViewById(R.id.recycler);
    }

    /** The records listed (the header not counted). */
    private static int rows(ShareProfitActivity profit) {
        // The cast assumes the recycler's adapter is a BaseQuickAdapter. getData() is counted
        // instead of getItemCount(), so a header item never shifts the numbers the tests expect.
        return ((BaseQuickAdapter<?, ?>) list(profit).getAdapter()).getData().size();
    }

    private static void until(ShareProfitActivity profit, int rows) {
        // The count is passed as a lambda so that Wallet.until reads it again on each check, after
        // the screen's loads have had time to land.
        Wallet.until(() -> rows(profit) == rows);
    }

    private ShareProfitActivity open() throws Exception {
        // The screen loads its records for the signed-in account, so the sign-in must come before
        // open.
        Benefit.signIn(backend.server(), "linmei", "secret01");
        ShareProfitActivity profit = Benefit.open("/benefit/shareProfit", null);
        // Waiting for two rows makes the opening load finish before any test acts. That load is
        // the first entry of asked(), which is why a later test can assert a size of 1 when
        // nothing else was sent.
        until(profit, 2);
        return profit;
    }

    private List<String> asked() {
        // Each entry is a request string. Tests use size() to count the loads and
        // contains("param/<page>/10") to see which page was asked for.
        return backend.server().area(BenefitApi.class).requests();
    }

    /** Picks a day in the date dialog that a date label opens. */
    private static void pick(ShareProfitActivity profit, int label, LocalDate day) {
        profit.findViewById(label).performClick();
        // The label's click is expected to show the dialog at once, so the latest dialog is the
        // one this label opened.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months run from 0, while LocalDate months run from 1 to 12. A day in March
        // therefore passes month 2.
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs what the positive button posted, so a reload or a toast already exists when
        // the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void todaysRecordsAndTotalsShowASumOpensItsStatementsAndARewardItsDetails() throws Exception {
        ShareProfitActivity profit = open();
        assertEquals("分润结果", ((Toolbar) profit.findViewById(R.id.titleBar)).getCenterTextView().getText().toString());
        assertEquals("170.00", text(profit, R.id.tv_balances_type1));
        assertEquals("120.00", text(profit, R.id.tv_balances_type2));
        assertEquals("50.00", text(profit, R.id.tv_balances_type3));

        // Row 0 holds a statement record and opens StatementsActivity. Its goods load afterwards,
        // hence the waits for three items and for the first item's name.
        Benefit.tap(list(profit), 0);
        StatementsActivity statements = Wallet.started();
        assertEquals("单号：S2001", text(statements, R.id.tv_order));
        RecyclerView goods = statements.findViewById(R.id.recyclerView);
        Wallet.until(() -> goods.getAdapter().getItemCount() == 3);
        Wallet.until(() -> "山茶油 1L".equals(text(statements, R.id.tv_goodname)));

        // Row 1 holds a reward record and opens ProfitRewardActivity instead, so a row's kind
        // decides which screen it starts.
        Benefit.tap(list(profit), 1);
        ProfitRewardActivity reward = Wallet.started();
        assertEquals("单号：R2002", text(reward, R.id.tv_order));
        assertEquals("推广奖励", text(reward, R.id.tv_title));
        // The remark is checked only after this wait, so it is read once the reward detail has
        // loaded.
        Wallet.until(() -> "订单编号：O9002".equals(text(reward, R.id.tv_reward_order)));
        assertEquals("说明：推荐新会员", text(reward, R.id.tv_reward_remark));

        // The share area opens a web page whose address depends on the tab: accountTypeId=2 on the
        // first tab, and accountTypeId=1 once tab 1 is selected.
        profit.findViewById(R.id.ll_share).performClick();
        assertEquals("https://account.example/#/maibaoaccount?accountTypeId=2", Navigations.last().getExtras().getString("weburl"));
        ((TabLayout) profit.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Tab 1 reloads with one row and replaces the first total.
        until(profit, 1);
        assertEquals("200.00", text(profit, R.id.tv_balances_type1));
        profit.findViewById(R.id.ll_share).performClick();
        assertEquals("https://account.example/#/tongbaoaccount?accountTypeId=1", Navigations.last().getExtras().getString("weburl"));
    }

    @Test
    public void filtersAndSumsChooseTheRecordsAndMorePagesAreAppendedWhileThereAreAny() throws Exception {
        ShareProfitActivity profit = open();
        // Each radio filter reloads both the list and the totals. The second filter keeps two rows
        // but changes the first total to 108.50, which is why the wait is on the total and not on
        // the count.
        profit.findViewById(R.id.rb_type2).performClick();
        Wallet.until(() -> "108.50".equals(text(profit, R.id.tv_balances_type1)));
        assertEquals(2, rows(profit));
        profit.findViewById(R.id.rb_type3).performClick();
        until(profit, 7);
        // Clicking the second total narrows the list to its 3 records while both totals stay
        // shown. Clicking the first total brings back the filter's 7 rows.
        profit.findViewById(R.id.balances_type2).performClick();
        until(profit, 3);
        assertEquals("419.50", text(profit, R.id.tv_balances_type1));
        assertEquals("185.00", text(profit, R.id.tv_balances_type2));
        profit.findViewById(R.id.balances_type1).performClick();
        until(profit, 7);
        // Requests so far: open 1, rb_type2 2, rb_type3 3, second total 4, first total 5, and this
        // filter 6. Ten rows fill one page of 10.
        profit.findViewById(R.id.rb_type4).performClick();
        until(profit, 10);

        // The 7th request fetches page 2, which adds 2 rows for 12. The next pull still sends an
        // 8th request, for page 3, and it adds nothing, so the count stays at 12.
        Benefit.pullUpAtTheEnd(list(profit));
        until(profit, 12);
        Benefit.pullUpAtTheEnd(list(profit));
        Wallet.until(() -> asked().size() == 8);
        Wallet.settle();
        assertTrue(asked().get(7).contains("param/3/10"));
        assertEquals(12, rows(profit));

        // The calendar icon is only found again once the top of the list is laid out, hence the
        // wait after scrolling.
        list(profit).scrollToPosition(0);
        Wallet.until(() -> profit.findViewById(R.id.iv_calender) != null);
        profit.findViewById(R.id.iv_calender).performClick();
        pick(profit, R.id.ll_start, LocalDate.now().minusDays(20));
        until(profit, 10);
        // A new start date restarts paging, so the 9th request, at index 8, asks for page 1 again.
        assertTrue(asked().get(8).contains("param/1/10"));
    }

    @Test
    public void aRangeEndingBeforeItStartsShowsItsToastAndAsksNothing() throws Exception {
        ShareProfitActivity profit = open();
        profit.findViewById(R.id.iv_calender).performClick();
        assertEquals(View.VISIBLE, profit.findViewById(R.id.ll_calender).getVisibility());
        // A start of tomorrow is rejected. The toast appears, asked() stays at the opening load
        // alone and the two rows remain.
        pick(profit, R.id.ll_start, LocalDate.now().plusDays(1));
        assertEquals("时间选择不正确,请重新选择", ShadowToast.getTextOfLatestToast());
        Wallet.settle();
        assertEquals(1, asked().size());
        assertEquals(2, rows(profit));

        // A start 20 days back reloads 10 rows, and an end 8 days back narrows them to 4. The end
        // label shows LocalDate's ISO text, for example 2024-03-05.
        pick(profit, R.id.ll_start, LocalDate.now().minusDays(20));
        until(profit, 10);
        pick(profit, R.id.ll_end, LocalDate.now().minusDays(8));
        until(profit, 4);
        assertEquals(LocalDate.now().minusDays(8).toString(), text(profit, R.id.tv_end));
    }

    @Test
    public void aPickedRangeHoldsForItsNextPagesAndItsSums() throws Exception {
        ShareProfitActivity profit = open();
        profit.findViewById(R.id.iv_calender).performClick();
        pick(profit, R.id.ll_start, LocalDate.now().minusDays(20));
        // With the range picked, page 2 adds one row for 11. The second total then lists 4 rows,
        // so both paging and totals keep the picked range.
        until(profit, 10);
        Benefit.pullUpAtTheEnd(list(profit));
        until(profit, 11);

        list(profit).scrollToPosition(0);
        Wallet.until(() -> profit.findViewById(R.id.balances_type2) != null);
        profit.findViewById(R.id.balances_type2).performClick();
        until(profit, 4);
    }

    @Test
    public void aTabSwitchListsItsStateUnderTheFirstSum() throws Exception {
        ShareProfitActivity profit = open();
        // The second total alone lists one row. Switching tab then replaces the first total while
        // the list still shows one row.
        profit.findViewById(R.id.balances_type2).performClick();
        until(profit, 1);
        ((TabLayout) profit.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Wallet.until(() -> "200.00".equals(text(profit, R.id.tv_balances_type1)));
        assertEquals(1, rows(profit));
    }

    @Test
    public void theLoginsEventsOnItsBusEmptyTheList() throws Exception {
        ShareProfitActivity profit = open();
        // Signing in through another app's login screen with other credentials empties this
        // screen's list. asked() staying at 1 shows that the list is cleared without a new
        // request.
        MaxLoginActivity login = Robolectric.buildActivity(MaxLoginActivity.class).setup().get();
        ((EditText) login.findViewById(com.peltalin.app.R.id.edt_username)).setText("13700137000");
        ((EditText) login.findViewById(com.peltalin.app.R.id.edt_pwd)).setText("corp01");
        Backend.click(login, com.peltalin.app.R.id.btn_login);
        Backend.waitFor(login::isFinishing);
        until(profit, 0);
        Wallet.settle();
        assertEquals(1, asked().size());
    }
}
