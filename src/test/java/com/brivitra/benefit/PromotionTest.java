/*
 * Tests the promotion screens: the promotion home and its menu, the ranking, the promotion result
 * with its member and buyer tabs and policy dialog, the record list, and the per-level list. Row
 * text is read by scrolling a row into view first. Dialog text is found by walking the view tree.
 * The level screen is built straight from an Intent with number and type extras instead of a
 * route. rows returns -1 when the list view is absent, so a wait on a count stays false until the
 * list exists.
 */
package com.brivitra.benefit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivitra.benefit.activity.customer.CustomerDetailActivity;
import com.brivitra.benefit.activity.customer.FansDetailActivity;
import com.brivitra.benefit.activity.promotion.PromotionActivity;
import com.brivitra.benefit.activity.promotion.PromotionLevelActivity;
import com.brivitra.benefit.activity.promotion.PromotionRecordActivity;
import com.brivitra.benefit.activity.promotion.PromotionResultActivity;
import com.brivitra.benefit.activity.promotion.RankingActivity;
import com.brivitra.benefit.fragment.promotion.PromotionFragment;
import com.brivitra.benefit.fragment.promotion.PromotionGoodsFragment;
import com.brivitra.tongbao.Wallet;
import com.lansaza.view.toolbar.Toolbar;
import com.peltalin.app.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

import stubserver.BenefitApi;

@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    @Rule
    public final Backend backend = new Backend();

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static RecyclerView list(Activity screen, int id) {
        return screen.findViewById(id);
    }

    private static int rows(Activity screen, int id) {
        RecyclerView list = list(screen, id);
        return list == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * Scrolls first and waits for a bound holder, since a RecyclerView has no holder for rows that
     * are off screen.
     */
    private static String row(Activity screen, int id, int position, int field) {
        RecyclerView list = list(screen, id);
        list.scrollToPosition(position);
        Wallet.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(field)).getText().toString();
    }

    /** The text view under a view whose text starts with a prefix. */
    private static TextView text(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().startsWith(prefix)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = text(((ViewGroup) view).getChildAt(i), prefix);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Skips routing and builds the activity with setup, which creates, starts and resumes it at
     * once. The last test shows how the screen reacts to the number and type extras.
     */
    private static PromotionLevelActivity level(String number, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromotionLevelActivity.class)
                .putExtra("number", number).putExtra("type", type);
        return Robolectric.buildActivity(PromotionLevelActivity.class, intent).setup().get();
    }

    @Test
    public void promotionHomeShowsTheAmountAndItsRowsOpenWhatTheyCall() throws Exception {
        Benefit.signIn(backend.server(), "linmei", "secret01");
        PromotionActivity home = Benefit.open("/benefit/promotion", null);
        // The balance is shown with a thousands separator, and its appearance marks the home
        // screen as loaded.
        Wallet.until(() -> "1,286.50".equals(CustomerDetailTest.text(home, R.id.promotion_tongbao)));

        home.findViewById(R.id.tv_gettb).performClick();
        // The get button and menu row 3 open web pages passed as the weburl extra.
        assertEquals("https://promo.example/#/?platform=android", nextStarted().getStringExtra("weburl"));
        RecyclerView menu = list(home, R.id.recycler);
        Benefit.tap(menu, 3);
        assertEquals("https://promo.example/#/dailyReward?platform=android", nextStarted().getStringExtra("weburl"));
        Benefit.tap(menu, 0);
        Benefit.tap(menu, 1);
        // nextStarted takes one intent per call, so a single null check shows that neither row 0
        // nor row 1 started a screen.
        assertNull(nextStarted());

        Benefit.tap(menu, 2);
        RankingActivity ranking = Wallet.started();
        assertEquals("排行榜", ((Toolbar) ranking.findViewById(R.id.titleBar)).getCenterTextView().getText().toString());
        Wallet.until(() -> rows(ranking, R.id.recyclerView) == 2);
        // Ranking rows show a name, a rank and a count with a suffix after the number.
        assertEquals("linmei", row(ranking, R.id.recyclerView, 0, R.id.tv_name));
        assertEquals("14人", row(ranking, R.id.recyclerView, 0, R.id.tv_count));
        assertEquals("2", row(ranking, R.id.recyclerView, 1, R.id.tv_ranking));
        assertEquals("1人", row(ranking, R.id.recyclerView, 1, R.id.tv_count));
    }

    @Test
    public void promotionResultCountsTheTabsSwapTheListsAndThePolicyOpensAndCloses() throws Exception {
        Benefit.signIn(backend.server(), "linmei", "secret01");
        PromotionResultActivity result = Benefit.open("/benefit/promotionresult", null);
        Wallet.until(() -> "2".equals(CustomerDetailTest.text(result, R.id.tv_member)));
        assertEquals("12", CustomerDetailTest.text(result, R.id.tv_buy));
        // The member tab lists the member's level number (10002): one user, whose row opens the fan.
        Wallet.until(() -> rows(result, R.id.recycler) == 1);
        // The member tab is the fragment shown first in home_container.
        assertTrue(result.getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof PromotionFragment);
        assertEquals("陈静", row(result, R.id.recycler, 0, R.id.tv_name));
        assertEquals(LocalDate.now().minusDays(5).toString(), row(result, R.id.recycler, 0, R.id.tv_time));
        Benefit.tap(list(result, R.id.recycler), 0);
        FansDetailActivity fan = Wallet.started();
        Wallet.until(() -> "陈静".equals(CustomerDetailTest.text(fan, R.id.tv_name)));

        // Switching to the buy tab replaces the fragment. The wait covers both the swap and the
        // first page of 10 buyers, and a pull-up then appends 2 more, giving 12.
        result.findViewById(R.id.ll_buy).performClick();
        Wallet.until(() -> result.getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof PromotionGoodsFragment
                && rows(result, R.id.recycler) == 10);
        assertEquals("林涛", row(result, R.id.recycler, 0, R.id.tv_name));
        assertEquals("购买用户", row(result, R.id.recycler, 0, R.id.tv_level));
        RecyclerView buyers = list(result, R.id.recycler);
        Benefit.pullUpAtTheEnd(buyers);
        Wallet.until(() -> rows(result, R.id.recycler) == 12);
        assertEquals("梁红", row(result, R.id.recycler, 11, R.id.tv_name));

        Toolbar titleBar = result.findViewById(R.id.titleBar);
        assertEquals("推广结果", titleBar.getCenterTextView().getText().toString());
        // The title bar's right text opens the policy dialog. Its text is found by prefix, and its
        // confirm button must dismiss it.
        titleBar.getRightTextView().performClick();
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        assertTrue(text(policy.getWindow().getDecorView(), "1、推广关系永久保持不变") != null);
        text(policy.getWindow().getDecorView(), "确定").performClick();
        assertFalse(policy.isShowing());
    }

    @Test
    public void promotionRecordListsEveryoneIPromotedPageByPage() throws Exception {
        Benefit.signIn(backend.server(), "linmei", "secret01");
        PromotionRecordActivity record = Benefit.open("/benefit/promotionrecord", null);
        assertEquals("推广记录", ((Toolbar) record.findViewById(R.id.titleBar)).getCenterTextView().getText().toString());
        Wallet.until(() -> rows(record, R.id.recyclerView) == 10);
        assertEquals("林涛", row(record, R.id.recyclerView, 0, R.id.tv_name));
        assertEquals("赵敏", row(record, R.id.recyclerView, 2, R.id.tv_name));
        // Reading row 9 scrolls to the end of the first page. That scroll alone is expected to
        // load page 2 and reach 14 rows, with no pull gesture.
        row(record, R.id.recyclerView, 9, R.id.tv_name);
        Wallet.until(() -> rows(record, R.id.recyclerView) == 14);
        assertEquals("梁红", row(record, R.id.recyclerView, 13, R.id.tv_name));
        List<String> asked = backend.server().area(BenefitApi.class).requests();
        // Settling before counting checks that no third request follows once the last 4 rows
        // arrive. The second request must ask for currentPage=2.
        Wallet.settle();
        assertEquals(2, asked.size());
        assertTrue(asked.get(1).contains("currentPage=2"));
    }

    @Test
    public void promotionLevelListsALevelPageByPageAndOpensAUserOrAMemberByRoleNumber() throws Exception {
        Benefit.signIn(backend.server(), "linmei", "secret01");
        // Level 10001 with type 2 lists users, 10 rows and then 12 after a pull-up, and a user row
        // opens the fan detail. Level 20001 with type 1 lists delegates, and a delegate row opens
        // the member detail.
        PromotionLevelActivity buyers = level("10001", 2);
        assertEquals("推广结果", ((Toolbar) buyers.findViewById(R.id.titleBar)).getCenterTextView().getText().toString());
        Wallet.until(() -> rows(buyers, R.id.recycler) == 10);
        RecyclerView list = list(buyers, R.id.recycler);
        Benefit.pullUpAtTheEnd(list);
        Wallet.until(() -> rows(buyers, R.id.recycler) == 12);
        Benefit.tap(list, 11);
        FansDetailActivity fan = Wallet.started();
        Wallet.until(() -> "梁红".equals(CustomerDetailTest.text(fan, R.id.tv_name)));

        PromotionLevelActivity delegates = level("20001", 1);
        Wallet.until(() -> rows(delegates, R.id.recycler) == 1);
        assertEquals("推广代表", row(delegates, R.id.recycler, 0, R.id.tv_level));
        Benefit.tap(list(delegates, R.id.recycler), 0);
        CustomerDetailActivity member = Wallet.started();
        Wallet.until(() -> "赵姐".equals(CustomerDetailTest.text(member, R.id.tv_name)));
    }

    @Test
    public void pullingUpBeforeAnyPageHasComeAsksNothingAndARefreshLoads() throws Exception {
        // There is no sign-in here, so the first request brings no page. A pull-up must then not
        // send a second request. After signing in, a pull-to-refresh loads the first 10 rows.
        PromotionLevelActivity buyers = level("10001", 2);
        List<String> asked = backend.server().area(BenefitApi.class).requests();
        Wallet.until(() -> asked.size() == 1);
        Wallet.settle();
        RecyclerView list = list(buyers, R.id.recycler);
        Benefit.pullUpAtTheEnd(list);
        Wallet.settle();
        assertEquals(1, asked.size());

        Benefit.signIn(backend.server(), "linmei", "secret01");
        Benefit.pull(list, 200);
        Wallet.until(() -> rows(buyers, R.id.recycler) == 10);
    }

    @Test
    public void aLevelWithNobodyShowsTheEmptyState() throws Exception {
        Benefit.signIn(backend.server(), "linmei", "secret01");
        // A level with nobody shows one empty-state row, which the adapter counts. Tapping that
        // row starts nothing.
        PromotionLevelActivity level = level("10005", 1);
        Wallet.until(() -> rows(level, R.id.recycler) == 1);
        assertEquals("暂无数据", ((TextView) list(level, R.id.recycler).getChildAt(0)).getText().toString());
        Benefit.tap(list(level, R.id.recycler), 0);
        assertNull(nextStarted());
    }

    @Test
    public void withoutItsExtrasTheLevelScreenCloses() throws Exception {
        Benefit.signIn(backend.server(), "linmei", "secret01");
        // A null number or a type of 0 makes the screen finish at once, while number 10002 with
        // type 1 keeps it open.
        assertTrue(level(null, 1).isFinishing());
        assertTrue(level("10002", 0).isFinishing());
        assertFalse(level("10002", 1).isFinishing());
    }
}
