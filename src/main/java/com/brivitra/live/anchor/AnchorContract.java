/*
 * Pairs the anchor card roles: the presenter fetches anchor info and sends follow requests, and
 * the view shows the info and the follow state.
 */
package com.brivitra.live.anchor;

import com.brivitra.live.BasePresenter;
import com.brivitra.live.BaseView;

public class AnchorContract {
    public interface Presenter extends BasePresenter{
        void follow(String userId,boolean isFollow);//关注/取消关注主播
        void getAnchorInfo(String userId);//获取主播信息
    }
    public interface AnchorView extends BaseView<Presenter>{
        void anchorInfoBindingData(AnchorInfo info);//主播信息数据绑定到VIEW上
        /**
         * Gets the follow state to display after a follow request succeeds.
         */
        void changeFollowBtn(boolean isFollow);
    }
}
