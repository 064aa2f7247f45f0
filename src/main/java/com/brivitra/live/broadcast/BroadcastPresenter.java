package com.brivitra.live.broadcast;

import com.brivitra.live.Param;
import com.brivitra.live.chat.ChatFragment;
import com.brivitra.live.util.emoji.InputUser;
import com.vhall.push.VHLivePusher;
import com.vhall.push.VHVideoCaptureView;

/**
 * Runs a broadcast: the camera preview from the start, the stream published under the param's push
 * token, paused while the screen is away, and ended. Comments go through the chat fragment itself.
 */
public class BroadcastPresenter implements BroadcastContract.Presenter {

    protected final Param param;
    protected final BroadcastContract.BroadcastView activityView;
    protected final BroadcastContract.View view;
    private VHLivePusher pusher;

    public BroadcastPresenter(Param param, BroadcastActivity activity, BroadcastFragment fragment,
                              ChatFragment chatFragment) {
        this.param = param;
        this.activityView = activity;
        this.view = fragment;
        activity.setPresenter(this);
        fragment.setPresenter(this);
    }

    @Override
    public void start() {
        VHVideoCaptureView camera = view.getCameraView();
        camera.startCapture();
        pusher = new VHLivePusher(camera);
    }

    @Override
    public void changeCamera() {
        view.getCameraView().switchCamera();
    }

    /** The beauty choice of the setup screen. */
    public void changeBeautify(int checkedId) {
        view.setFilterBeautify(checkedId);
    }

    @Override
    public void showChatView(boolean showEmoji, InputUser user, int limitNo) {
        activityView.showChatView(showEmoji, user, limitNo);
    }

    @Override
    public void onstartBtnClick() {
        if (pusher.getState() == VHLivePusher.State.PUBLISHING) {
            pusher.stopPush();
        } else {
            pusher.startPush(param.vssToken);
            // a new broadcast has no likes yet
            view.setLikeNumber(0);
            view.setStartBtnImage(true);
        }
    }

    @Override
    public void finishBroadcast(String liveId) {
        pusher.stopPush();
        view.closeLive();
    }

    @Override
    public void hasStart(String liveId) {
    }

    @Override
    public void stopBroadcast() {
        pusher.pause();
    }

    @Override
    public void startBroadcast() {
        pusher.resume();
    }

    @Override
    public void destroyBroadcast() {
        pusher.release();
    }
}
