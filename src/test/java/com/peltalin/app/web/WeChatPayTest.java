/*
 * Checks the WeChat pay path of the main screen and the WeChat callback screens of both the dev
 * and pre packages, with no WeChat installed. fromWeChat builds the Intent WeChat would start a
 * callback screen with: a PayResp carrying errCode is written into a bundle and sent through the
 * SDK's MMessageActV2 from a context posing as WeChat's package, and the started Intent is
 * captured and given the SDK's message token. Pay tests press the pay button before building a
 * callback screen from that Intent, then check the toast and that the screen finishes.
 */
package com.peltalin.app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.peltalin.app.MainActivity;
import com.peltalin.app.R;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeChatPayTest {

    /** The intent WeChat starts a callback screen of the app with, carrying a pay response. */
    static Intent fromWeChat(Class<? extends Activity> screen, int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        // The wrapper changes only the package name, so the SDK sees the message as sent from
        // com.tencent.mm.
        Context weChat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = screen.getName();
        args.bundle = new Bundle();
        // The response is written into the bundle in the SDK's own format, so the callback screen
        // can rebuild it.
        resp.toBundle(args.bundle);
        MMessageActV2.send(weChat, args);
        // Robolectric records the Intent send started instead of launching it; the SDK's token
        // extra is then added to that Intent.
        return shadowOf(app).getNextStartedActivity()
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
    }

    @Test
    public void payButtonShowsWeChatsAnswer() {
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        screen.findViewById(R.id.btn_pay).performClick();
        // Without WeChat installed, pressing pay stops at the not-installed toast.
        assertEquals("未安装微信或微信版本过低", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payCallbackScreensHandTheAnswerToThePaymentAndClose() {
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        screen.findViewById(R.id.btn_pay).performClick();
        Activity callback = Robolectric.buildActivity(com.peltalin.app.dev.wxapi.WXPayEntryActivity.class,
                fromWeChat(com.peltalin.app.dev.wxapi.WXPayEntryActivity.class, 0)).setup().get();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(callback.isFinishing());

        screen.findViewById(R.id.btn_pay).performClick();
        callback = Robolectric.buildActivity(com.peltalin.app.pre.wxapi.WXPayEntryActivity.class,
                fromWeChat(com.peltalin.app.pre.wxapi.WXPayEntryActivity.class, -2)).setup().get();
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertTrue(callback.isFinishing());
    }

    @Test
    public void aFailedPaymentShowsPayFailed() {
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        screen.findViewById(R.id.btn_pay).performClick();
        Robolectric.buildActivity(com.peltalin.app.dev.wxapi.WXPayEntryActivity.class,
                fromWeChat(com.peltalin.app.dev.wxapi.WXPayEntryActivity.class, -1)).setup();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginAndShareCallbackScreensClose() {
        // Login and share callback screens get a success response too and must only close.
        assertTrue(Robolectric.buildActivity(com.peltalin.app.dev.wxapi.WXEntryActivity.class,
                fromWeChat(com.peltalin.app.dev.wxapi.WXEntryActivity.class, 0)).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(com.peltalin.app.pre.wxapi.WXEntryActivity.class,
                fromWeChat(com.peltalin.app.pre.wxapi.WXEntryActivity.class, 0)).setup().get().isFinishing());
    }
}
