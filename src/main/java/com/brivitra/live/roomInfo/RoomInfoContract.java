/*
 * Pairs the live room info fragment with its presenter: the presenter fetches room info and runs
 * the live timer, then pushes the data and the elapsed-time text to the view.
 */
package com.brivitra.live.roomInfo;

import com.brivitra.live.BasePresenter;
import com.brivitra.live.BaseView;

public class RoomInfoContract {

    public interface Presenter extends BasePresenter {
        void getRoomInfo(String roomId);
        void startLive();
    }

    public interface RoomInfoView extends BaseView<RoomInfoContract.Presenter> {
        void roomInfoBindingData(RoomInfoData roomInfoData);
        void notifyLiveTime(String roomTime);
    }
}
