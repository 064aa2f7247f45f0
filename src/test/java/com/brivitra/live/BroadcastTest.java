/*
 * Robolectric tests of the broadcast screen and its camera pusher. The first walks through the
 * full session: capture before going live, publishing after start, paused and resumed with the
 * activity lifecycle, and stopped once ending is confirmed from the back button. The second checks
 * that a broadcast opened without a push token can still use its setup controls to switch camera
 * and beauty level, go live and end. The third checks the function bar's dialog that sets the
 * beauty level and switches the camera once live. Live's rule supplies the timer clock and closes
 * the opened broadcast afterwards; the confirm button is found by its text through JsBridgeTest's
 * helper.
 */
package com.brivitra.live;

import static com.peltalin.app.web.JsBridgeTest.button;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import com.brivitra.live.broadcast.BroadcastActivity;
import com.peltalin.app.Backend;
import com.vhall.push.VHLivePusher;
import com.vhall.push.VHVideoCaptureView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BroadcastTest {

    @Rule
    public final Backend backend = new Backend();
    @Rule
    public final Live live = new Live();

    @Test
    public void goesLivePausesWithTheScreenAndEndsOnConfirm() throws Exception {
        Live.signIn(backend.server(), "linmei", "secret01");
        // The controller is kept because the test drives pause and resume on it.
        ActivityController<BroadcastActivity> controller = Live.broadcast();
        BroadcastActivity screen = controller.get();
        VHVideoCaptureView camera = screen.findViewById(R.id.cameraview);
        // The preview starts on the front camera as soon as the screen is set up, while the pusher
        // stays idle.
        assertTrue(camera.isCapturing());
        assertEquals(VHVideoCaptureView.CAMERA_FRONT, camera.getCameraId());
        assertEquals(VHLivePusher.State.IDLE, camera.getPusher().getState());

        Live.click(screen, R.id.btn_start_live);
        assertEquals(VHLivePusher.State.PUBLISHING, camera.getPusher().getState());
        // Going live swaps the setup panel for the function bar and the chat, with the like
        // counter starting at 0.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_live).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_func_bar).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.chatFrame).getVisibility());
        assertEquals("0", ((Button) screen.findViewById(R.id.btn_like)).getText().toString());

        // The pusher follows the activity lifecycle: pausing suspends publishing and resuming
        // restarts it.
        controller.pause();
        assertEquals(VHLivePusher.State.PAUSED, camera.getPusher().getState());
        controller.resume();
        assertEquals(VHLivePusher.State.PUBLISHING, camera.getPusher().getState());

        // Back asks for confirmation first; only confirming stops the pusher and finishes the
        // screen.
        screen.onBackPressed();
        button(ShadowDialog.getLatestDialog(), "确定").performClick();
        assertEquals(VHLivePusher.State.STOPPED, camera.getPusher().getState());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutAVssTokenTheSetupControlsGoLiveAndEnd() throws Exception {
        Live.signIn(backend.server(), "linmei", "secret01");
        // An empty push token runs the broadcast without the room header.
        BroadcastActivity screen = Live.broadcast("").get();
        VHVideoCaptureView camera = screen.findViewById(R.id.cameraview);
        Live.click(screen, R.id.iv_change_camera);
        assertEquals(VHVideoCaptureView.CAMERA_BACK, camera.getCameraId());
        ((RadioGroup) screen.findViewById(R.id.rg_filter)).check(R.id.radio_2);
        assertEquals(2, camera.getFilter().getBeautyLevel());

        Live.click(screen, R.id.btn_start_live);
        assertEquals(VHLivePusher.State.PUBLISHING, camera.getPusher().getState());
        screen.onBackPressed();
        button(ShadowDialog.getLatestDialog(), "确定").performClick();
        assertEquals(VHLivePusher.State.STOPPED, camera.getPusher().getState());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void functionBarSetsTheBeautyLevelAndSwitchesTheCamera() throws Exception {
        Live.signIn(backend.server(), "linmei", "secret01");
        BroadcastActivity screen = Live.live();
        VHVideoCaptureView camera = screen.findViewById(R.id.cameraview);

        // The function bar opens a bottom dialog; tapping its beautify entry brings up the same
        // filter group.
        Live.click(screen, R.id.btn_func_bar);
        Live.dialog(screen).findViewById(R.id.ll_beautify).performClick();
        ((RadioGroup) Live.dialog(screen).findViewById(R.id.rg_filter)).check(R.id.radio_3);
        assertEquals(3, camera.getFilter().getBeautyLevel());
        ((RadioGroup) Live.dialog(screen).findViewById(R.id.rg_filter)).check(R.id.radio_0);
        // Choosing radio_0 removes the filter altogether rather than setting level 0.
        assertNull(camera.getFilter());
        Live.dialog(screen).findViewById(R.id.btn_dismiss).performClick();

        // The dialog is dismissed and reopened so the camera switch entry is tapped from a fresh
        // dialog.
        Live.click(screen, R.id.btn_func_bar);
        Live.dialog(screen).findViewById(R.id.ll_changeCamera).performClick();
        assertEquals(VHVideoCaptureView.CAMERA_BACK, camera.getCameraId());
    }
}
