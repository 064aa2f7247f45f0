/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves. There is no
 * WeChat app to ask, so an authorization completes only with the account set for the platform
 * through setAccount (by a test, or the start configuration); without one it reports an error.
 * The shares that went out (ShareAction) are recorded here, in order.
 * Callbacks arrive on the main thread, after the call returns, as the SDK delivers them.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UMShareAPI {

    public static final int ACTION_AUTHORIZE = 0;
    public static final int ACTION_DELETE = 1;

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Map<SHARE_MEDIA, Map<String, String>> ACCOUNTS = new EnumMap<>(SHARE_MEDIA.class);

    private static final List<Shared> SHARED = Collections.synchronizedList(new ArrayList<>());

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<SHARE_MEDIA, Boolean> authorized = new EnumMap<>(SHARE_MEDIA.class);

    /** One share that went out: the platform and what was shared. */
    public static class Shared {
        public final SHARE_MEDIA platform;
        public final BaseMediaObject media;

        Shared(SHARE_MEDIA platform, BaseMediaObject media) {
            this.platform = platform;
            this.media = media;
        }
    }

    static void record(SHARE_MEDIA platform, BaseMediaObject media) {
        SHARED.add(new Shared(platform, media));
    }

    /** The shares that went out so far, oldest first. */
    public static List<Shared> shared() {
        return new ArrayList<>(SHARED);
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Sets the account a platform authorizes as (access_token, openid, unionid ...); null clears it. */
    public static void setAccount(SHARE_MEDIA platform, Map<String, String> account) {
        if (account == null) {
            ACCOUNTS.remove(platform);
        } else {
            ACCOUNTS.put(platform, new HashMap<>(account));
        }
    }

    /** Whether the platform's app is there: only when an account is set for it. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return ACCOUNTS.containsKey(platform);
    }

    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return Boolean.TRUE.equals(authorized.get(platform));
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        final Map<String, String> account = ACCOUNTS.get(platform);
        main.post(() -> {
            if (account == null) {
                listener.onError(platform, ACTION_AUTHORIZE, new IllegalStateException(platform + " is not installed"));
            } else {
                authorized.put(platform, true);
                listener.onComplete(platform, ACTION_AUTHORIZE, new HashMap<>(account));
            }
        });
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        authorized.remove(platform);
        main.post(() -> listener.onComplete(platform, ACTION_DELETE, Collections.<String, String>emptyMap()));
    }

    /** Results are delivered directly, so there is no pending result to restore. */
    public void fetchAuthResultWithBundle(Activity activity, Bundle savedInstanceState, UMAuthListener listener) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void release() {
    }
}
