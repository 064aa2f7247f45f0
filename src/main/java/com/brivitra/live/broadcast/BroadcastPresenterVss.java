package com.brivitra.live.broadcast;

import com.brivitra.live.Param;
import com.brivitra.live.chat.ChatFragment;
import com.brivitra.live.roomInfo.RoomInfoFragment;
import com.brivitra.live.roomInfo.RoomInfoPresenter;

/**
 * The broadcast of a room with a push token. Besides the stream it starts the room header (info
 * polled, time on air) once the room is live, and stops the header when the screen goes.
 */
public class BroadcastPresenterVss extends BroadcastPresenter {

    private final RoomInfoFragment roomInfoFragment;
    private RoomInfoPresenter roomInfoPresenter;

    public BroadcastPresenterVss(Param param, BroadcastActivity activity, BroadcastFragment fragment,
                                 ChatFragment chatFragment, RoomInfoFragment roomInfoFragment) {
        super(param, activity, fragment, chatFragment);
        this.roomInfoFragment = roomInfoFragment;
    }

    @Override
    public void hasStart(String liveId) {
        if (roomInfoPresenter == null) {
            roomInfoPresenter = new RoomInfoPresenter(roomInfoFragment);
        }
    }

    public void cancel() {
        if (roomInfoPresenter != null) {
            roomInfoPresenter.cancel();
        }
    }
}
