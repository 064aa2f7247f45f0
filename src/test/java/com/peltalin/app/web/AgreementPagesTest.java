package com.peltalin.app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.peltalin.app.R;
import com.peltalin.app.activity.MufPrivacyPolicyActivity;
import com.peltalin.app.activity.MufServiceSAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class AgreementPagesTest {

    @Test
    public void eachScreenShowsItsAssetPage() throws Exception {
        assertShows(Robolectric.buildActivity(MufPrivacyPolicyActivity.class).setup().get(), "隐私政策");
        assertShows(Robolectric.buildActivity(MufServiceSAgreementActivity.class).setup().get(), "服务协议");
    }

    private static void assertShows(Activity screen, String subject) throws Exception {
        assertTrue(((TextView) screen.findViewById(R.id.muf_title)).getText().toString().endsWith(subject));
        // Reads the URL the WebView last loaded, and the asserts below require it to be a local
        // asset URL.
        Uri page = Uri.parse(shadowOf((WebView) screen.findViewById(R.id.muf_webview)).getLastLoadedUrl());
        assertEquals("file", page.getScheme());
        assertTrue(page.getPath(), page.getPath().startsWith("/android_asset/"));
        try (InputStream in = screen.getAssets().open(page.getPath().substring("/android_asset/".length()))) {
            // The \A delimiter makes next() return the whole stream as one token. An empty asset
            // would throw NoSuchElementException instead of failing the assertion.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<h1>" + subject + "</h1>"));
        }
        screen.findViewById(R.id.muf_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
