/*
 * Robolectric tests for the company login screen, covering password and SMS-code login against the
 * stub backend. setUp subscribes to RxBus Integer events before any screen is built and collects
 * them in events; tearDown disposes the subscription. A successful login must store a token and
 * user 20001 and post exactly the events 10200 and 10201, in that order.
 */
package com.peltalin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.fairytail.common.util.SPUtils;
import com.fairytail.rxbus.RxBus;
import com.peltalin.app.activity.MaxLoginActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.disposables.Disposable;
import stubserver.MemberApi;

@RunWith(RobolectricTestRunner.class)
public class MaxLoginActivityTest {

    @Rule
    public final Backend backend = new Backend();
    /**
     * JUnit creates a new test instance per test, so each test starts with an empty list.
     */
    private final List<Integer> events = new ArrayList<>();
    private Disposable subscription;

    @Before
    public void setUp() {
        // The subscription is made before the activity exists so no event posted during login is
        // missed.
        subscription = RxBus.getDefault().toObservable(Integer.class).subscribe(events::add);
    }

    @After
    public void tearDown() {
        // RxBus.getDefault() is shared across tests, so without this dispose an old subscription
        // would keep adding to a previous test's list.
        subscription.dispose();
    }

    private static void type(MaxLoginActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void assertLoggedIn(MaxLoginActivity activity) {
        Backend.waitFor(activity::isFinishing);
        assertTrue(SPUtils.getInstance().getString("token", "").length() > 0);
        assertEquals(20001L, SPUtils.getInstance().getLong("userid", 0));
        // Comparing the whole list requires both events, in this order, and no other Integer
        // event.
        assertEquals(Arrays.asList(10200, 10201), events);
    }

    @Test
    public void passwordLoginStoresTheTokenAndAnnouncesIt() {
        MaxLoginActivity activity = Robolectric.buildActivity(MaxLoginActivity.class).setup().get();
        type(activity, R.id.edt_username, "13700137000");
        type(activity, R.id.edt_pwd, "corp01");
        Backend.click(activity, R.id.btn_login);
        assertLoggedIn(activity);
    }

    @Test
    public void codeLoginUsesTheCodeSentToThePhone() {
        MaxLoginActivity activity = Robolectric.buildActivity(MaxLoginActivity.class).setup().get();
        Backend.click(activity, R.id.tv_smart_login);
        type(activity, R.id.edt_phone, "13700137000");
        Backend.click(activity, R.id.btn_code);
        MemberApi member = backend.server().area(MemberApi.class);
        // Codes for this screen are recorded under the "company" purpose, not "login".
        Backend.waitFor(() -> member.sentCode("13700137000", "company") != null);
        assertNotNull(member.sentCode("13700137000", "company"));
        type(activity, R.id.edt_code, member.sentCode("13700137000", "company"));
        Backend.click(activity, R.id.btn_smart_login);
        assertLoggedIn(activity);
    }
}
