/*
 * Tests for the qualified menu and the level screens it leads to. The open helper waits until the
 * adapter reports the expected row count. The text helper scrolls a position into view first,
 * because a RecyclerView only has view holders for rows it has laid out. The last test reaches the
 * level timeline from both detail screens to check which users it will show.
 */
package com.brivitra.benefit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivitra.benefit.activity.customer.CustomerDetailActivity;
import com.brivitra.benefit.activity.customer.MaxConsumerDetailActivity;
import com.brivitra.benefit.activity.qualified.HigherLevelActivity;
import com.brivitra.benefit.activity.qualified.LevelHisActivity;
import com.brivitra.benefit.activity.qualified.LowerLevelActivity;
import com.brivitra.benefit.activity.qualified.MyLevelActivity;
import com.brivitra.benefit.activity.qualified.QualifiedActivity;
import com.brivitra.benefit.adapter.AboutMeAdapter;
import com.brivitra.tongbao.Wallet;
import com.lansaza.view.toolbar.Toolbar;
import com.peltalin.app.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

/** The member level screens: the qualified menu, higher and lower levels, my level, level history. */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {

    @Rule
    public final Backend backend = new Backend();

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    private static int rows(Activity screen) {
        return list(screen).getAdapter().getItemCount();
    }

    /** The text of a view of a row, once the list has scrolled to it and laid it out. */
    static String text(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        // Scrolling does not lay the row out at once. Without this wait,
        // findViewHolderForAdapterPosition could return null and the cast below would throw.
        Wallet.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * T is inferred from the caller's assignment, so a screen of the wrong type fails with a
     * ClassCastException at the caller.
     */
    private static <T extends Activity> T open(String path, Bundle extras, int rows) {
        T screen = Benefit.open(path, extras);
        Wallet.until(() -> rows(screen) == rows);
        return screen;
    }

    /**
     * An Integer is stored with putInt; any other value must be a Long, or the cast throws. Status
     * is passed as an int and userId as a long, as in the other tests.
     */
    private static Bundle extras(String key, Object value) {
        Bundle extras = new Bundle();
        if (value instanceof Integer) {
            extras.putInt(key, (Integer) value);
        } else {
            extras.putLong(key, (Long) value);
        }
        return extras;
    }

    @Test
    public void qualifiedMenuRowsOpenMyLowerAndHigherLevel() throws Exception {
        Benefit.signIn(backend.server(), "linmei", "secret01");
        QualifiedActivity menu = Benefit.open("/benefit/qualified", null);
        assertEquals("代表资格", ((Toolbar) menu.findViewById(R.id.titleBar)).getCenterTextView().getText().toString());
        // Reads the adapter's data rather than a rendered row. Item 3 carries the same title that
        // the up-history screen shows in its toolbar.
        assertEquals("我的上级变动", ((AboutMeAdapter) list(menu).getAdapter()).getData().get(3).name);
        // Rows 1, 2 and 3 open my level, lower level and higher level. Row 0 is expected to start
        // no activity.
        Benefit.tap(list(menu), 1);
        assertEquals(MyLevelActivity.class, Wallet.started().getClass());
        Benefit.tap(list(menu), 2);
        assertEquals(LowerLevelActivity.class, Wallet.started().getClass());
        Benefit.tap(list(menu), 3);
        assertEquals(HigherLevelActivity.class, Wallet.started().getClass());
        Benefit.tap(list(menu), 0);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void higherLevelRowsOpenTheUpHistoryOnlyForAStatusFrom300() throws Exception {
        Benefit.signIn(backend.server(), "linmei", "secret01");
        HigherLevelActivity higher = open("/benefit/higherlevel", null, 2);
        assertEquals("王建国", text(list(higher), 0, R.id.tv_name));
        assertEquals("代表角色：区域代表", text(list(higher), 0, R.id.tv_level));
        // The service years are the current year minus 2016, so the expected text follows the date
        // the test runs.
        assertEquals("为我服务：" + (LocalDate.now().getYear() - 2016) + "年", text(list(higher), 0, R.id.tv_server));
        assertEquals("红姐", text(list(higher), 1, R.id.tv_name));

        Benefit.tap(list(higher), 0);
        // peekNextStartedActivity leaves the intent recorded, so the same launch is still there
        // for Wallet.started below.
        Intent history = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(1, history.getIntExtra("status", -1));
        assertEquals(1, history.getIntExtra("type", -1));
        LevelHisActivity up = Wallet.started();
        Wallet.until(() -> rows(up) == 2);
        assertEquals("李红", text(list(up), 0, R.id.tv_level_1));

        Benefit.tap(list(higher), 1);
        // The second row gets status 0, unlike the first row's 1.
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getIntExtra("status", -1));
    }

    @Test
    public void levelHistoryShowsTheDelegatesOrTheMembersChangesAsTheStatusChooses() throws Exception {
        Benefit.signIn(backend.server(), "linmei", "secret01");
        // With status 1 the history lists up-line changes with a reason and a date.
        LevelHisActivity up = open("/benefit/levelhis", extras("status", 1), 2);
        assertEquals("我的上级变动", ((Toolbar) up.findViewById(R.id.titleBar)).getCenterTextView().getText().toString());
        assertEquals("李红", text(list(up), 0, R.id.tv_level_1));
        assertEquals("推荐关系调整", text(list(up), 0, R.id.tv_server));
        assertEquals("王建国", text(list(up), 1, R.id.tv_level_1));
        assertEquals("2018-06-10", text(list(up), 1, R.id.tv_date));

        // Without extras the same screen lists member changes instead, with the member level in
        // tv_performance.
        LevelHisActivity down = open("/benefit/levelhis", null, 2);
        assertEquals("陈静", text(list(down), 0, R.id.tv_level_1));
        assertEquals("金卡会员", text(list(down), 0, R.id.tv_performance));
        assertEquals("赵敏", text(list(down), 1, R.id.tv_level_1));
    }

    @Test
    public void emptyListsShowTheEmptyState() throws Exception {
        Benefit.signIn(backend.server(), "zhaolei", "secret02");
        for (String path : new String[]{"/benefit/higherlevel", "/benefit/lowerlevel"}) {
            Activity screen = Benefit.open(path, null);
            // For an empty result the RecyclerView is removed, so the wait is for the view to
            // disappear. The empty-state text is then the second child of the title bar's parent.
            Wallet.until(() -> screen.findViewById(R.id.recyclerView) == null);
            ViewGroup content = (ViewGroup) screen.findViewById(R.id.titleBar).getParent();
            assertEquals("暂无数据", ((TextView) content.getChildAt(1)).getText().toString());
        }
    }

    @Test
    public void lowerLevelRowOpensThatMembersLevels() throws Exception {
        Benefit.signIn(backend.server(), "linmei", "secret01");
        LowerLevelActivity lower = open("/benefit/lowerlevel", null, 3);
        assertEquals("陈静", text(list(lower), 0, R.id.tv_name));
        assertEquals("晋级时间：2019-02-01 12:00:00", text(list(lower), 0, R.id.tv_time));
        assertEquals("会员级别：金卡会员", text(list(lower), 0, R.id.tv_level));
        assertEquals("代表角色：推广代表", text(list(lower), 0, R.id.tv_pay));
        assertEquals("赵姐", text(list(lower), 1, R.id.tv_name));

        // The first member's row reused for a member without a rise time, phone, level or role.
        RecyclerView.ViewHolder reused = list(lower).findViewHolderForAdapterPosition(0);
        // Binding position 2 into the holder laid out for position 0 checks that every optional
        // field is cleared, not left over from the previous bind.
        list(lower).getAdapter().bindViewHolder(reused, 2);
        assertEquals("孙丽", ((TextView) reused.itemView.findViewById(R.id.tv_name)).getText().toString());
        for (int id : new int[]{R.id.tv_time, R.id.tv_phone, R.id.tv_level, R.id.tv_pay}) {
            assertEquals("", ((TextView) reused.itemView.findViewById(id)).getText().toString());
        }
        // Rebinding position 0 puts the holder back, so the tap below acts on the first member's
        // row.
        list(lower).getAdapter().bindViewHolder(reused, 0);

        // Tapping a lower member opens that member's level timeline, which has 2 entries.
        Benefit.tap(list(lower), 0);
        MyLevelActivity level = Wallet.started();
        Wallet.until(() -> rows(level) == 2);
        assertEquals("恭喜您晋升为金卡会员", text(list(level), 0, R.id.tv_level));
        assertEquals("2018-05-01", text(list(level), 1, R.id.tv_date));
    }

    @Test
    public void myLevelShowsMyOwnTimelineOrAMemberBelowMeButNoOneElse() throws Exception {
        Benefit.signIn(backend.server(), "linmei", "secret01");
        // Without a userId, the timeline is the signed-in user's own, with 3 entries. A demotion
        // entry fills tv_down_level and tv_date1 instead of the promotion fields.
        MyLevelActivity mine = open("/benefit/mylevel", null, 3);
        assertEquals("很遗憾您降为推广代表", text(list(mine), 0, R.id.tv_down_level));
        assertEquals("2019-01-10", text(list(mine), 0, R.id.tv_date1));
        assertEquals("恭喜您晋升为区域代表", text(list(mine), 1, R.id.tv_level));

        // A member reached through the member detail's level row gets a one-entry timeline.
        CustomerDetailActivity member = Benefit.open("/benefit/customerdetail", extras("userId", 30020L));
        Benefit.tap(member.findViewById(R.id.recycler), 1);
        MyLevelActivity theirs = Wallet.started();
        Wallet.until(() -> rows(theirs) == 1);
        assertEquals("身份:银卡会员", text(list(theirs), 0, R.id.tv_level_1));

        // The timeline for the company reached from the big-customer screen must still have zero
        // rows once all pending work settles.
        MaxConsumerDetailActivity company = Benefit.open("/benefit/maxconsumerdetail", extras("userId", 40001L));
        Benefit.tap(company.findViewById(R.id.recycler), 4);
        MyLevelActivity refused = Wallet.started();
        Wallet.settle();
        assertEquals(0, rows(refused));
    }
}
