/*
 * Declares the callbacks the level presenter calls with each answer.
 */
package com.brivitra.benefit.contract.qualified;

import com.brivitra.benefit.bean.qualified.RespChangeInfo;
import com.brivitra.benefit.bean.qualified.RespDownInfo;
import com.brivitra.benefit.bean.qualified.RespLevelChange;
import com.brivitra.benefit.bean.qualified.RespUpdelegate;
import com.lansaza.mvp.view.BaseView;

/**
 * The level screens: my superiors' changes, the members below me, the level change requests and a
 * member's level history.
 */
public interface LevelChangeContract {

    interface IUpdelegateView extends BaseView {
        void showUpdelegate(RespUpdelegate updelegate);
    }

    interface IDownInfoView extends BaseView {
        void showDownInfo(RespDownInfo downInfo);
    }

    /**
     * Both change-info views take the same RespChangeInfo; the presenter feeds this one from the
     * members' (down) requests.
     */
    interface IMemberChangeInfo extends BaseView {
        void showMemberChangeInfo(RespChangeInfo changeInfo);
    }

    /**
     * This one receives the delegates' (up) requests, so a screen showing both directions
     * implements two methods with one answer type.
     */
    interface IUpdeleteChangeinfo extends BaseView {
        void showUpdelegateChangeInfo(RespChangeInfo changeInfo);
    }

    interface ILevelChangeView extends BaseView {
        void showLevelChange(RespLevelChange levelChange);
    }
}
