package com.brivitra.live;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.brivitra.live.broadcast.BroadcastActivity;
import com.fairytail.common.util.SPUtils;
import com.google.gson.JsonParser;
import com.peltalin.app.Backend;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.StubServer;

/**
 * Test helpers: as a rule, a clock for the screen's timers (Rx computation) that the test moves by
 * hand; sign in a seed member; open the broadcast of the seed's room L2001 (anchor 10001) as its
 * Intent carries it.
 */
public final class Live extends ExternalResource {

    private final TestScheduler clock = new TestScheduler();
    /** The broadcast the test opened, closed after it so that none of its work reaches a later test. */
    private static ActivityController<BroadcastActivity> opened;

    @Override
    protected void before() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @Override
    protected void after() {
        if (opened != null) {
            opened.close();
            opened = null;
        }
        RxJavaPlugins.reset();
    }

    /** Moves the timers' clock on. */
    public void advance(int seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        idle();
    }

    /** Logs in on the replacement server and keeps the session token where the app keeps it. */
    public static void signIn(StubServer server, String username, String password) throws IOException {
        RequestBody body = RequestBody.create(MediaType.get("application/json"),
                "{\"username\":\"" + username + "\",\"password\":\"" + password + "\"}");
        Request login = new Request.Builder().url(server.url() + "/member/login")
                .header("X-Original-Host", "app-server.example").post(body).build();
        try (Response response = new OkHttpClient().newCall(login).execute()) {
            String token = JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("token").getAsString();
            SPUtils.getInstance().put("token", token);
        }
    }

    public static ActivityController<BroadcastActivity> broadcast() {
        return broadcast("vss-L2001");
    }

    /** The broadcast with this push token; an empty one runs it without the room header. */
    public static ActivityController<BroadcastActivity> broadcast(String vssToken) {
        Param param = new Param();
        param.screenOri = 1;
        param.vssToken = vssToken;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BroadcastActivity.class)
                .putExtra("param", param).putExtra("userId", "10001").putExtra("liveid", "L2001");
        return opened = Robolectric.buildActivity(BroadcastActivity.class, intent).setup();
    }

    /** The broadcast, gone live. */
    public static BroadcastActivity live() {
        BroadcastActivity screen = broadcast().get();
        click(screen, R.id.btn_start_live);
        return screen;
    }

    public static void click(FragmentActivity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main thread (and its frames) until the condition holds. */
    public static void until(BooleanSupplier condition) {
        Backend.waitFor(() -> {
            idle();
            return condition.getAsBoolean();
        });
    }

    /** The view of the bottom dialog on show. */
    public static View dialog(FragmentActivity screen) {
        idle();
        return screen.getSupportFragmentManager().findFragmentByTag("base_bottom_dialog").getView();
    }

    public static void closeDialog(FragmentActivity screen) {
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("base_bottom_dialog")).dismiss();
        idle();
    }
}
