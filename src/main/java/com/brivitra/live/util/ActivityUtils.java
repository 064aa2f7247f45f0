/*
 * Holds one helper that places a fragment into a container view of an activity.
 */
package com.brivitra.live.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** Adds the fragment into the container frameId. */
    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        // commit schedules the transaction, so the fragment is not yet attached when this returns.
        fragmentManager.beginTransaction().add(frameId, fragment).commit();
    }
}
