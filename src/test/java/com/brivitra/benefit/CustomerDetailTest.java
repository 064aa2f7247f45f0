/*
 * Robolectric tests for the member detail screen and the big-customer detail screen. Each test
 * signs in against the stub backend held by the Backend rule and opens a screen by route, usually
 * with a userId extra. It then waits until the loaded name is shown and drives taps, checking
 * started intents, the last route navigation and popups. The static text helper is also used by
 * other test classes in the package, so its empty-string fallback affects their wait conditions
 * too.
 */
package com.brivitra.benefit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.brivitra.benefit.activity.customer.ConsumeRecordActivity;
import com.brivitra.benefit.activity.customer.CostomerCouponsActivity;
import com.brivitra.benefit.activity.customer.CustomerDetailActivity;
import com.brivitra.benefit.activity.customer.MaxConsumerDetailActivity;
import com.brivitra.benefit.activity.qualified.MyLevelActivity;
import com.brivitra.tongbao.Navigations;
import com.brivitra.tongbao.Wallet;
import com.lansaza.view.toolbar.Toolbar;
import com.peltalin.app.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BenefitApi;

@RunWith(RobolectricTestRunner.class)
public class CustomerDetailTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * Returns an empty string instead of failing when the id is not in the screen. Wait conditions
     * built on it then stay false until the view exists and is filled.
     */
    static String text(Activity screen, int id) {
        TextView view = screen.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /**
     * The id is stored as a long. The level route later carries it as a string, as the first test
     * checks with getString.
     */
    private static Bundle user(long userId) {
        Bundle extras = new Bundle();
        extras.putLong("userId", userId);
        return extras;
    }

    /**
     * Robolectric removes the intent it returns, so each call consumes one started activity. A
     * later call returns null when nothing more was started.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void memberDetailShowsTheMemberAndItsRowsCallAndTabAct() throws Exception {
        Benefit.signIn(backend.server(), "linmei", "secret01");
        CustomerDetailActivity detail = Benefit.open("/benefit/customerdetail", user(30001));
        // Waiting on the name is the only load barrier. The remaining fields are read straight
        // after it, without their own waits.
        Wallet.until(() -> "陈静".equals(text(detail, R.id.tv_name)));
        assertEquals("金卡会员", text(detail, R.id.tv_level));
        assertEquals("手机号：13600000001", text(detail, R.id.tv_phone));
        assertEquals("浙江省杭州市西湖区", text(detail, R.id.tv_time));
        assertEquals("31", text(detail, R.id.tv_age));

        detail.findViewById(R.id.iv_phone).performClick();
        // The phone icon must start a call intent whose tel: data holds the same number the screen
        // shows.
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13600000001", call.getDataString());

        RecyclerView rows = detail.findViewById(R.id.recycler);
        // Row 0 opens a web page passed as the weburl extra. Row 1 goes through route navigation,
        // so it is checked through the last Postcard rather than the started intents.
        Benefit.tap(rows, 0);
        assertEquals("https://card.example/#/card?platform=android", nextStarted().getStringExtra("weburl"));
        Benefit.tap(rows, 1);
        Postcard level = Navigations.last();
        assertEquals("/benefit/mylevel", level.getPath());
        assertEquals("30001", level.getExtras().getString("userId"));

        TabLayout tabs = detail.findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        // Asserting that no popup exists yet lets the check after the click prove the tab click
        // created it.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        ((View) tabs.getTabAt(0).getCustomView().getParent()).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
    }

    @Test
    public void withoutAUserIdNothingIsAskedAndTheLevelRowStays() throws Exception {
        Benefit.signIn(backend.server(), "linmei", "secret01");
        // A null bundle leaves the screen with no userId at all.
        CustomerDetailActivity detail = Benefit.open("/benefit/customerdetail", null);
        Wallet.settle();
        // The stub API must have recorded no request, so without an id the screen fetches nothing.
        assertTrue(backend.server().area(BenefitApi.class).requests().isEmpty());
        assertEquals("", text(detail, R.id.tv_name));
        // Comparing the last navigation before and after the tap shows that the level row does
        // nothing when no id is known.
        Postcard before = Navigations.last();
        Benefit.tap(detail.findViewById(R.id.recycler), 1);
        assertEquals(before, Navigations.last());
    }

    @Test
    public void bigCustomerShowsItsCompanyAndOpensItsRecordsCouponsAndLevel() throws Exception {
        Benefit.signIn(backend.server(), "linmei", "secret01");
        MaxConsumerDetailActivity detail = Benefit.open("/benefit/maxconsumerdetail", user(40001));
        Wallet.until(() -> "杭州云帆贸易有限公司".equals(text(detail, R.id.tv_name)));
        assertEquals("手机号：057188000001", text(detail, R.id.tv_uname));
        assertEquals("联系人：周强", text(detail, R.id.tv_time));
        assertEquals(4, ((TabLayout) detail.findViewById(R.id.tabLayout)).getTabCount());

        RecyclerView rows = detail.findViewById(R.id.recycler);
        // Rows on this screen are laid out differently from the member screen: 1 opens records, 2
        // opens coupons, 4 opens the level and 3 starts nothing.
        Benefit.tap(rows, 1);
        ConsumeRecordActivity records = Wallet.started();
        assertEquals("消费记录", ((Toolbar) records.findViewById(R.id.titleBar)).getCenterTextView().getText().toString());
        assertEquals(6, ((RecyclerView) records.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        Benefit.tap(rows, 2);
        CostomerCouponsActivity coupons = Wallet.started();
        assertEquals("优惠券", ((Toolbar) coupons.findViewById(R.id.titleBar)).getCenterTextView().getText().toString());
        assertEquals(5, ((RecyclerView) coupons.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        Benefit.tap(rows, 4);
        assertEquals("/benefit/mylevel", Navigations.last().getPath());
        assertEquals("40001", Navigations.last().getExtras().getString("userId"));
        // Beyond recording the route, the level row must actually start MyLevelActivity.
        assertEquals(MyLevelActivity.class.getName(), nextStarted().getComponent().getClassName());
        Benefit.tap(rows, 3);
        // The level intent was already consumed above, so null here means row 3 started no screen.
        assertNull(nextStarted());
    }
}
