/*
 * Starts the stub server, resolves the app's launcher activity from its manifest, builds it with
 * Robolectric, and prints its title and visible view tree to standard output before stopping the
 * server. print walks the views depth first and writes one indented line per visible view.
 */
package com.peltalin.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The README's start command (not a test: Surefire's default run leaves it out). Starts the
 * replacement server, starts the app from its manifest's launcher activity and prints what the
 * screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = Backend.start();
        System.out.println("replacement server: " + server.url());
        // Restricting the intent to the app's own package makes resolveActivity return the app's
        // launcher and not another package's.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        // asSubclass throws ClassCastException if the resolved class is not an Activity.
        Class<? extends Activity> screen = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launcher).setup().get();
        System.out.println("screen: " + screen.getSimpleName() + " \"" + activity.getTitle() + "\"");
        print(activity.getWindow().getDecorView(), "");
        Backend.stop(server);
    }

    private static void print(View view, String indent) {
        // Both INVISIBLE and GONE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // a view with a generated id
            }
        }
        // TextView covers its subclasses too, so buttons and edit fields print their text. Only
        // EditText adds its hint.
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            line.append(" \"").append(text.getText()).append('"');
            if (view instanceof EditText && text.getHint() != null) {
                line.append(" hint \"").append(text.getHint()).append('"');
            }
        }
        System.out.println(line);
        // Children go two spaces deeper: the root prints at "", its children at "  " and
        // grandchildren at "    ".
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
