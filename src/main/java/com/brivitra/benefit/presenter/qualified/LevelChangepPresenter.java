/*
 * Each method sends one Api call through BenefitPresenter.request and passes the answer to this
 * presenter's view, cast to the LevelChangeContract interface that method names, so the screen
 * must implement that interface or the cast fails.
 */
package com.brivitra.benefit.presenter.qualified;

import android.content.Context;

import com.brivitra.benefit.contract.qualified.LevelChangeContract;
import com.brivitra.benefit.presenter.BenefitPresenter;

/**
 * Levels: my superiors' changes, the members below me, the delegates' (up) and members' (down)
 * level change requests, and the level history of a member (null: mine).
 */
public class LevelChangepPresenter extends BenefitPresenter {

    public LevelChangepPresenter(Context context, int presenterId) {
        super(context, presenterId);
    }

    public void getUpdelegate() {
        request(api.getMyUpdelegate(),
                answer -> getView(mRequestId, LevelChangeContract.IUpdelegateView.class).showUpdelegate(answer));
    }

    public void getDownInfo() {
        request(api.getDownInfo(),
                answer -> getView(mRequestId, LevelChangeContract.IDownInfoView.class).showDownInfo(answer));
    }

    /**
     * Up requests answer through IUpdeleteChangeinfo, down requests through IMemberChangeInfo;
     * both carry a RespChangeInfo, so the interface called is what tells a screen the direction.
     */
    public void getUpLevelChangeInfo() {
        request(api.getUpdeleteChangeInfo(),
                answer -> getView(mRequestId, LevelChangeContract.IUpdeleteChangeinfo.class).showUpdelegateChangeInfo(answer));
    }

    public void getDownLevelChangeInfo() {
        request(api.getMemberChangeInfo(),
                answer -> getView(mRequestId, LevelChangeContract.IMemberChangeInfo.class).showMemberChangeInfo(answer));
    }

    /**
     * userId is passed to the Api unchanged, null included.
     */
    public void getLevelChange(String userId) {
        request(api.getLevelChange(userId),
                answer -> getView(mRequestId, LevelChangeContract.ILevelChangeView.class).showLevelChange(answer));
    }
}
