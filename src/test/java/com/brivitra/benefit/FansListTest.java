package com.brivitra.benefit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

import com.brivitra.benefit.activity.customer.FansDetailActivity;
import com.brivitra.benefit.activity.customer.FansListActivity;
import com.brivitra.tongbao.Wallet;
import com.lansaza.rxhttp.utils.SPUtils;
import com.lansaza.view.toolbar.Toolbar;
import com.peltalin.app.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

import stubserver.BenefitApi;

@RunWith(RobolectricTestRunner.class)
public class FansListTest {

    @Rule
    public final Backend backend = new Backend();

    private static RecyclerView list(FansListActivity fans) {
        return fans.findViewById(R.id.recyclerView);
    }

    private static int rows(FansListActivity fans) {
        return list(fans).getAdapter().getItemCount();
    }

    private FansListActivity open(String username, String password, int firstPage) throws Exception {
        Benefit.signIn(backend.server(), username, password);
        FansListActivity fans = Benefit.open("/benefit/fanslist", null);
        Wallet.until(() -> rows(fans) == firstPage);
        return fans;
    }

    /** A finger drag over the list: positive pulls down (refresh), negative pulls up (more). */
    static void pull(Activity fans, float dy) {
        View layout = fans.findViewById(R.id.easylayout);
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 5, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    private static void pullUpAtTheEnd(FansListActivity fans) {
        list(fans).scrollToPosition(rows(fans) - 1);
        Wallet.until(() -> !list(fans).canScrollVertically(1));
        pull(fans, -200);
    }

    private static void pullDownAtTheTop(FansListActivity fans) {
        list(fans).scrollToPosition(0);
        Wallet.until(() -> !list(fans).canScrollVertically(-1));
        pull(fans, 200);
    }

    @Test
    public void fansListShowsTheFirstPageAndARowOpensTheFan() throws Exception {
        FansListActivity fans = open("linmei", "secret01", 10);
        Toolbar titleBar = fans.findViewById(R.id.titleBar);
        assertEquals("粉丝", titleBar.getCenterTextView().getText().toString());
        assertEquals("陈静", CustomerDetailTest.text(fans, R.id.tv_name));
        assertEquals("来自：微信", CustomerDetailTest.text(fans, R.id.tv_from));
        assertEquals(LocalDate.now().toString(), CustomerDetailTest.text(fans, R.id.tv_time));

        Benefit.tap(list(fans), 3);
        FansDetailActivity fan = Wallet.started();
        Wallet.until(() -> "吴磊".equals(CustomerDetailTest.text(fan, R.id.tv_name)));
        assertEquals("13600000004", CustomerDetailTest.text(fan, R.id.tv_phone));
        assertEquals("来自：朋友推荐", CustomerDetailTest.text(fan, R.id.tv_from));
        assertEquals(LocalDate.now().minusDays(3).toString(), CustomerDetailTest.text(fan, R.id.tv_time));
        assertEquals("粉丝详情", ((Toolbar) fan.findViewById(R.id.titleBar)).getCenterTextView().getText().toString());
    }

    @Test
    public void moreRowsAreAppendedWhileThereArePagesAndARefreshStartsOver() throws Exception {
        FansListActivity fans = open("linmei", "secret01", 10);
        pullUpAtTheEnd(fans);
        Wallet.until(() -> rows(fans) == 13);
        pullUpAtTheEnd(fans);
        List<String> asked = backend.server().area(BenefitApi.class).requests();
        Wallet.until(() -> asked.size() == 3);
        Wallet.settle();
        assertTrue(asked.get(2).contains("DateFansRetailInfo/3/10"));
        assertEquals(13, rows(fans));

        pullDownAtTheTop(fans);
        Wallet.until(() -> rows(fans) == 10);
        assertTrue(asked.get(3).contains("DateFansRetailInfo/1/10"));
    }

    @Test
    public void eachTimeFilterReplacesTheListFromItsFirstPage() throws Exception {
        FansListActivity fans = open("linmei", "secret01", 10);
        int[] filters = {R.id.rb_type2, R.id.rb_type3, R.id.rb_type4, R.id.rb_type1};
        int[] found = {2, 5, 9, 10};
        for (int i = 0; i < filters.length; i++) {
            fans.findViewById(filters[i]).performClick();
            int expected = found[i];
            Wallet.until(() -> rows(fans) == expected);
            for (int filter : filters) {
                assertEquals(filter == filters[i] ? 0xFFFFFFFF : 0xFF999999,
                        ((RadioButton) fans.findViewById(filter)).getCurrentTextColor());
            }
        }
        pullUpAtTheEnd(fans);
        Wallet.until(() -> rows(fans) == 13);
    }

    @Test
    public void aFilterWithNoFansEmptiesTheList() throws Exception {
        FansListActivity fans = open("zhaolei", "secret02", 1);
        fans.findViewById(R.id.rb_type2).performClick();
        Wallet.until(() -> rows(fans) == 0);
    }

    @Test
    public void aRefusedRequestLeavesTheListAsItIs() throws Exception {
        FansListActivity fans = open("linmei", "secret01", 10);
        SPUtils.put("token", "expired");
        pullUpAtTheEnd(fans);
        List<String> asked = backend.server().area(BenefitApi.class).requests();
        Wallet.until(() -> asked.size() == 2);
        Wallet.settle();
        assertEquals(10, rows(fans));
        assertTrue(!fans.isFinishing());
    }
}
