package com.brivitra.tongbao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lansaza.rxhttp.utils.SPUtils;
import com.peltalin.app.Backend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helpers: sign in as a seed user, open a wallet screen by its route, wait for the screen. */
public final class Wallet {

    static final String ALICE = "tb-alice-7f3a";
    static final String BOB = "tb-bob-91c2";
    static final String CAROL = "tb-carol-5d18";

    private Wallet() {
    }

    static void signIn(String token) {
        SPUtils.put("token", token);
        Navigations.SEEN.clear();
    }

    /** The screen the last navigation started, created and shown. */
    public static <T extends Activity> T started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        if (intent == null) {
            throw new AssertionError("no screen started");
        }
        try {
            @SuppressWarnings("unchecked")
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static <T extends Activity> T open(String path) {
        ARouter.getInstance().build(path).navigation();
        return started();
    }

    /** Runs the main thread (and its frame callbacks) until the condition holds. */
    public static void until(BooleanSupplier condition) {
        Backend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** Lets the screen settle for a while, for answers that change nothing. */
    public static void settle() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
