/*
 * Tests the room header on the live broadcast screen and the RoomInfoPresenter behind it. The
 * first test checks the title, id and viewer count, then a timer that ticks every second while the
 * viewer count only updates on a five-second poll. The second test drives the presenter directly
 * with Header, a view that records each call. This shows how many polls and ticks arrive, and that
 * cancel() stops both.
 */
package com.brivitra.live;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.brivitra.live.broadcast.BroadcastActivity;
import com.brivitra.live.roomInfo.RoomInfoContract;
import com.brivitra.live.roomInfo.RoomInfoData;
import com.brivitra.live.roomInfo.RoomInfoPresenter;
import com.peltalin.app.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.LiveApi;

@RunWith(RobolectricTestRunner.class)
public class RoomInfoTest {

    @Rule
    public final Backend backend = new Backend();
    @Rule
    public final Live live = new Live();

    private static String text(BroadcastActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void headerShowsTheRoomAndRefreshesEveryFiveSeconds() throws Exception {
        Live.signIn(backend.server(), "linmei", "secret01");
        BroadcastActivity screen = Live.live();
        Live.until(() -> "林梅".equals(text(screen, R.id.room_title)));
        assertEquals("ID:10001", text(screen, R.id.room_id));
        assertEquals("3", text(screen, R.id.room_number));

        // Adds a viewer to room 10001 on the stub server, so the next poll should report 4 instead
        // of 3.
        backend.server().area(LiveApi.class).enter("L2001", 10001);
        // After four seconds the timer reads 00:00:04 but the count is still 3, because no poll
        // has run yet; the fifth second brings 4.
        live.advance(4);
        assertEquals("00:00:04", text(screen, R.id.room_time));
        Live.idle();
        assertEquals("3", text(screen, R.id.room_number));
        live.advance(1);
        Live.until(() -> "4".equals(text(screen, R.id.room_number)));
        assertEquals("00:00:05", text(screen, R.id.room_time));
    }

    /** What a room header receives: each room info and each time on air. */
    static class Header implements RoomInfoContract.RoomInfoView {
        /**
         * Holds every room info in arrival order, so its size counts the polls answered.
         */
        final List<RoomInfoData> rooms = new ArrayList<>();
        /**
         * Holds every on-air time string; its size counts the timer ticks.
         */
        final List<String> times = new ArrayList<>();

        @Override
        public void roomInfoBindingData(RoomInfoData roomInfoData) {
            rooms.add(roomInfoData);
        }

        @Override
        public void notifyLiveTime(String roomTime) {
            times.add(roomTime);
        }

        @Override
        public void setPresenter(RoomInfoContract.Presenter presenter) {
        }
    }

    @Test
    public void pollingRunsOffTheCallersThreadAndStopsOnCancel() throws Exception {
        Live.signIn(backend.server(), "linmei", "secret01");
        Header header = new Header();
        RoomInfoPresenter presenter = new RoomInfoPresenter(header);
        presenter.getRoomInfo("L2001");
        presenter.startLive();
        // The first room info comes from getRoomInfo before the clock moves, and each five-second
        // advance adds one: 1, 2, then 3.
        Live.until(() -> header.rooms.size() == 1);
        live.advance(5);
        Live.until(() -> header.rooms.size() == 2);
        live.advance(5);
        Live.until(() -> header.rooms.size() == 3);
        // Ten seconds on air give ten time strings, one per second.
        assertEquals(10, header.times.size());

        // After cancel, ten more seconds plus a sleep and idle still leave 3 rooms and 10 times,
        // so neither the poll nor the timer ran again.
        presenter.cancel();
        live.advance(10);
        Thread.sleep(200);
        Live.idle();
        assertEquals(3, header.rooms.size());
        assertEquals(10, header.times.size());
    }
}
