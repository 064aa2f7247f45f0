package com.brivitra.benefit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivitra.tongbao.Wallet;
import com.design.library.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lansaza.rxhttp.utils.SPUtils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.StubServer;

/** Test helpers: sign in as a seed member, open a screen by its route, pull or tap a list (see also {@link Wallet}). */
final class Benefit {

    private Benefit() {
    }

    /** Logs in at the replacement server as the app does and keeps the session token as the app does. */
    static void signIn(StubServer server, String username, String password) throws IOException {
        Request login = new Request.Builder().url(server.url() + "/member/login")
                .header("X-Original-Host", "app-server.example")
                .post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"username\":\"" + username + "\",\"password\":\"" + password + "\"}"))
                .build();
        try (Response response = new OkHttpClient().newCall(login).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            SPUtils.put("token", answer.getAsJsonObject("data").get("token").getAsString());
        }
    }

    static <T extends Activity> T open(String path, Bundle extras) {
        ARouter.getInstance().build(path).with(extras).navigation();
        return Wallet.started();
    }

    /** A finger drag over a list's pull-to-refresh parent: positive pulls down (refresh), negative pulls up (more). */
    static void pull(RecyclerView list, float dy) {
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 5, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    static void pullUpAtTheEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Wallet.until(() -> !list.canScrollVertically(1));
        pull(list, -200);
    }

    /** Taps the row of a list's data at a position (the header not counted). */
    static void tap(RecyclerView list, int position) {
        int at = position + ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        list.scrollToPosition(at);
        Wallet.until(() -> list.findViewHolderForAdapterPosition(at) != null);
        View row = list.findViewHolderForAdapterPosition(at).itemView;
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
