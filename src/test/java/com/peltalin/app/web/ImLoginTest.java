/*
 * Robolectric test for the IM session that AppWebActivity opens from the imId and imSign stored in
 * SPUtils. It registers observers on MessageEvent and RefreshEvent, starts the screen and waits
 * until UserInfo and FriendshipInfo reflect the stored identity and its friend. It then checks
 * that one login refresh happened and that a message arrives once even after a second screen is
 * started. Finally a logout from the page's onLoginPressed must clear the user and friend and stop
 * delivery.
 */
package com.peltalin.app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.brivitra.jksh.event.MessageEvent;
import com.brivitra.jksh.event.RefreshEvent;
import com.brivitra.jksh.model.FriendshipInfo;
import com.brivitra.jksh.model.UserInfo;
import com.fairytail.common.util.SPUtils;
import com.peltalin.app.Backend;
import com.peltalin.app.activity.AppWebActivity;
import com.tencent.IMService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The IM session the main web screen opens for the stored IM identity, and ends on logout. */
@RunWith(RobolectricTestRunner.class)
public class ImLoginTest {

    @Test
    public void theStoredImIdLogsInOnceMessagesArriveOnceAndLogoutEndsTheSession() throws Throwable {
        SPUtils.getInstance().put("imId", "web-user");
        SPUtils.getInstance().put("imSign", "sig-web-user");
        IMService.get().addFriend("web-user", "web-peer");
        List<Object> messages = new ArrayList<>();
        MessageEvent.getInstance().addObserver((observable, message) -> messages.add(message));
        // A one-element array lets the lambda increment a count, since a lambda can only capture
        // effectively final locals.
        int[] logins = new int[1];
        RefreshEvent.getInstance().addObserver((observable, nothing) -> logins[0]++);

        AppWebActivity screen = AppWebTest.start(null);
        Backend.waitFor(() -> "web-user".equals(UserInfo.getInstance().getId())
                && FriendshipInfo.getInstance().isFriend("web-peer"));
        JsBridgeTest.fromPage(() -> { });
        // Exactly one RefreshEvent notification is expected for the first screen's IM login.
        assertEquals(1, logins[0]);
        AppWebTest.start(null);
        JsBridgeTest.fromPage(() -> { });
        IMService.get().sendText("web-peer", "web-user", "hi");
        Backend.waitFor(() -> !messages.isEmpty());
        JsBridgeTest.fromPage(() -> { });
        // A second screen was started before the message was sent, so a count of 1 shows the
        // message was not delivered twice.
        assertEquals(1, messages.size());

        AppWebActivity.AndroidtoJs page = (AppWebActivity.AndroidtoJs)
                shadowOf(AppWebTest.page(screen)).getJavascriptInterface("brivitra");
        JsBridgeTest.fromPage(page::onLoginPressed);
        assertNull(UserInfo.getInstance().getId());
        assertFalse(FriendshipInfo.getInstance().isFriend("web-peer"));
        IMService.get().sendText("web-peer", "web-user", "later");
        JsBridgeTest.fromPage(() -> { });
        // The count is still 1, so the message sent after logout was not delivered.
        assertEquals(1, messages.size());
    }
}
