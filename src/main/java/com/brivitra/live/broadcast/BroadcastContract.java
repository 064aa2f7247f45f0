package com.brivitra.live.broadcast;

import com.brivitra.live.BasePresenter;
import com.brivitra.live.BaseView;
import com.brivitra.live.util.emoji.InputUser;
import com.vhall.push.VHVideoCaptureView;

/**
 * Ties the broadcast screen (the activity and its camera fragment) to its presenter.
 */
public class BroadcastContract {

    public interface BroadcastView extends BaseView<Presenter> {
        void showChatView(boolean showEmoji, InputUser user, int limitNo);
    }

    public interface View extends BaseView<Presenter> {
        VHVideoCaptureView getCameraView();

        void setStartBtnImage(boolean isStart);

        void showMsg(String msg);

        void setFilterBeautify(int checkedId);

        void setLikeNumber(int likeNumber);

        void closeLive();

        void setCameraBtnEnable(boolean isEnable);

        void setAudioBtnImage(boolean isOpen);

        void setFlashBtnEnable(boolean isEnable);

        void setFlashBtnImage(boolean isEnable);

        void setSpeedText(String speedText);
    }

    public interface Presenter extends BasePresenter {
        void changeCamera();

        void showChatView(boolean showEmoji, InputUser user, int limitNo);

        /** Starts publishing, or stops it while it runs. */
        void onstartBtnClick();

        void finishBroadcast(String liveId);

        /** Publishing of the room liveId has started. */
        void hasStart(String liveId);

        /** The screen went away: the stream pauses. */
        void stopBroadcast();

        /** The screen is back: a paused stream goes on. */
        void startBroadcast();

        void destroyBroadcast();
    }
}
