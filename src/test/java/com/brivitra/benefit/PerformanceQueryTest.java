/*
 * Tests the performance query screen. open signs in and waits until the summary total is filled,
 * choose picks an item from a spinner through the popup list it opens, and answered waits for a
 * given total after a new query. The first test checks the default yearly figures and the two
 * screens the tv_personal link opens on each tab. The second test walks the period kinds and
 * checks the period parameters sent to the stub API.
 */
package com.brivitra.benefit;

import static com.brivitra.benefit.CustomerDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivitra.benefit.activity.performance_query.MyPerformanceActivity;
import com.brivitra.benefit.activity.performance_query.PerformanceQueryActivity;
import com.brivitra.benefit.activity.performance_query.PerformanceTeamActivity;
import com.brivitra.tongbao.Wallet;
import com.peltalin.app.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.List;

import stubserver.BenefitApi;

@RunWith(RobolectricTestRunner.class)
public class PerformanceQueryTest {

    @Rule
    public final Backend backend = new Backend();

    private PerformanceQueryActivity open() throws Exception {
        Benefit.signIn(backend.server(), "linmei", "secret01");
        PerformanceQueryActivity query = Benefit.open("/benefit/performancequery", null);
        Wallet.until(() -> !text(query, R.id.tv_sum).isEmpty());
        return query;
    }

    /** Opens a spinner's list and picks the item at a position. */
    private static void choose(PerformanceQueryActivity query, int spinner, int position) {
        // The spinner's dropdown is the latest popup window. Its content view is a ListView, and
        // an item click at the position selects it, with the position also passed as the id.
        query.findViewById(spinner).performClick();
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        items.performItemClick(items, position, position);
    }

    private static void answered(PerformanceQueryActivity query, String sum) {
        Wallet.until(() -> sum.equals(text(query, R.id.tv_sum)));
    }

    private static int progress(PerformanceQueryActivity query) {
        return ((ProgressBar) query.findViewById(R.id.pb_sum)).getProgress();
    }

    @Test
    public void theFirstYearsFiguresShowAndTheLinkOpensMyOrTheTeamsPerformance() throws Exception {
        PerformanceQueryActivity query = open();
        // Amounts use thousands separators and two decimals. 84,000.00 against a 120,000.00 target
        // gives the 70% rate and progress 70. The 30,000.00 frozen and 54,000.00 unfrozen amounts
        // add up to the 84,000.00 total.
        assertEquals("84,000.00", text(query, R.id.tv_sum));
        assertEquals("年", text(query, R.id.zkld1));
        assertEquals("2018年", text(query, R.id.zkld2));
        assertEquals("70%", text(query, R.id.tv_rate));
        assertEquals("完成率：70%", text(query, R.id.tv_completion));
        assertEquals(70, progress(query));
        assertEquals("目标业绩：120,000.00", text(query, R.id.tv_target));
        assertEquals("成交单数：2", text(query, R.id.tv_volume));
        assertEquals("业绩排行：2", text(query, R.id.tv_ranking));
        assertEquals("30,000.00", text(query, R.id.tv_freeze));
        assertEquals("54,000.00", text(query, R.id.tv_unblocked));

        Backend.click(query, R.id.tv_personal);
        MyPerformanceActivity mine = Wallet.started();
        RecyclerView rules = mine.findViewById(R.id.recyclerView);
        Wallet.until(() -> rules.getAdapter().getItemCount() == 3);
        Wallet.until(() -> rules.findViewHolderForAdapterPosition(0) != null);
        View first = rules.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("零售", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("订单数量：2", ((TextView) first.findViewById(R.id.tv_sum)).getText().toString());
        // The money on a rule row is shown as a raw double with a plus sign, not formatted like
        // the summary.
        assertEquals("+42500.0", ((TextView) first.findViewById(R.id.tv_money)).getText().toString());

        ((TabLayout) query.findViewById(R.id.ll_tab)).getTabAt(1).select();
        assertEquals(View.GONE, query.findViewById(R.id.rl_info).getVisibility());
        Backend.click(query, R.id.tv_personal);
        PerformanceTeamActivity team = Wallet.started();
        assertEquals(3, ((RecyclerView) team.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aNewPeriodKindAsksForItsFirstPeriodAndARateOverAllShowsAsFull() throws Exception {
        PerformanceQueryActivity query = open();
        int year = LocalDate.now().getYear();
        // Period kind 0 switches to months and resets the second spinner to the first month. The
        // test expects this month's rate to be capped at 100%, with progress 100.
        choose(query, R.id.zkld1, 0);
        answered(query, "12,500.00");
        assertEquals("1月", text(query, R.id.zkld2));
        assertEquals("100%", text(query, R.id.tv_rate));
        assertEquals("完成率：100%", text(query, R.id.tv_completion));
        assertEquals(100, progress(query));
        assertEquals("业绩排行：1", text(query, R.id.tv_ranking));

        choose(query, R.id.zkld1, 1);
        answered(query, "18,500.00");
        // For quarters, the text keeps two decimals, 61.67%, while the progress bar drops the
        // fraction and shows 61.
        assertEquals("第1季度", text(query, R.id.zkld2));
        assertEquals("61.67%", text(query, R.id.tv_rate));
        assertEquals(61, progress(query));

        choose(query, R.id.zkld2, 1);
        answered(query, "0.00");
        assertEquals("第2季度", text(query, R.id.zkld2));
        List<String> asked = backend.server().area(BenefitApi.class).requests();
        // Four requests are expected: the initial yearly one; then type=0 with the year and a
        // two-digit month, 01; then type=1 with the year and a one-digit quarter, first 1 and then
        // 2.
        assertEquals(4, asked.size());
        assertTrue(asked.get(1).contains("type=0") && asked.get(1).contains("yearQuarterMonth=" + year + "01"));
        assertTrue(asked.get(2).contains("type=1") && asked.get(2).contains("yearQuarterMonth=" + year + "1"));
        assertTrue(asked.get(3).contains("type=1") && asked.get(3).contains("yearQuarterMonth=" + year + "2"));
    }
}
