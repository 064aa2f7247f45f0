package com.peltalin.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.peltalin.app.base.HttpInit;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

import stubserver.StubServer;

/**
 * Test helpers: a fresh replacement server for each test (as a rule), with the app pointed at it,
 * and a wait that runs the main looper until the app's asynchronous work has arrived.
 */
public final class Backend extends ExternalResource {

    private StubServer server;

    public StubServer server() {
        return server;
    }

    @Override
    protected void before() throws IOException {
        server = start();
    }

    @Override
    protected void after() {
        stop(server);
    }

    public static StubServer start() throws IOException {
        StubServer server = StubServer.start(0, new File("stubs/seed.json"));
        System.setProperty(HttpInit.SERVER_PROPERTY, server.url());
        return server;
    }

    public static void stop(StubServer server) {
        System.clearProperty(HttpInit.SERVER_PROPERTY);
        server.stop();
    }

    /**
     * Clicks a view and runs what the click posted (ButterKnife's click listeners re-enable
     * themselves through a posted task).
     */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
