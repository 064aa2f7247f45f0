/*
 * Stand-in for the Tencent authsdk identity check (not served). There is no face check to run, so
 * every check ends not verified, unless a test set a verified identity with setVerified; a check
 * without parameters or for another app's package fails too. The result reaches the callback on
 * the main thread, as the check's page would return it.
 */
package com.tencent.authsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.authsdk.callback.IdentityCallback;

public class AuthSDKApi {

    private static IDCardInfo verified;

    /** The identity the next checks pass with; null makes them fail again. */
    public static void setVerified(IDCardInfo identity) {
        verified = identity;
    }

    public static void startMainPage(Activity activity, AuthConfig config, IdentityCallback callback) {
        final Intent result = new Intent().putExtra("index_back", false).putExtra("secondary", false);
        IDCardInfo identity = config.params == null || config.params.isEmpty()
                || !activity.getPackageName().equals(config.packageName) ? null : verified;
        result.putExtra("extra_identity_status", identity != null);
        if (identity != null) {
            result.putExtra("extra_idcard_info", identity);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onIdentityResult(result));
    }
}
