/*
 * Shows an anchor's profile card in a dialog with a follow toggle. onCreate builds an
 * AnchorPresenter with this dialog as its view and asks it for the info of the anchor id given to
 * the constructor. The presenter then calls anchorInfoBindingData to fill the avatar, name, intro,
 * counts and follow label. A click on the follow label sends the stored follow state to the
 * presenter, which on success calls changeFollowBtn with the opposite value.
 */
package com.brivitra.live.anchor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansaza.core.image.ImageLoader;
import com.brivitra.live.R;
import com.brivitra.live.util.BaseBottomDialog;

public class AnchorCardDialog extends BaseBottomDialog implements AnchorContract.AnchorView{
    private String userId;//主播Id
    private TextView tv_follow;
    private TextView tv_anchor_name;
    private TextView tv_anchor_title;
    private TextView tv_follow_number;
    private TextView tv_fans_number;
    private TextView tv_anchor_wemedia;
    private ImageView anchor_avater;
    private AnchorPresenter anchorPresenter;
    /**
     * Last known follow state, first set from the fetched info and then by changeFollowBtn; the
     * click handler sends it as the current state, not the wanted one.
     */
    private boolean isFollowFlag;

    public AnchorCardDialog(String userId) {
        this.userId = userId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        anchorPresenter=new AnchorPresenter(this);
        anchorPresenter.getAnchorInfo(userId);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.live_anchor_cardinfo;
    }

    @Override
    public void bindView(View v) {
        tv_follow=v.findViewById(R.id.tv_follow);
        anchor_avater=v.findViewById(R.id.anchor_avater);
        tv_anchor_name=v.findViewById(R.id.tv_anchor_name);
        tv_anchor_title=v.findViewById(R.id.tv_anchor_title);
        tv_follow_number=v.findViewById(R.id.tv_follow_number);
        tv_fans_number=v.findViewById(R.id.tv_fans_number);
        tv_anchor_wemedia=v.findViewById(R.id.tv_anchor_wemedia);
        tv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anchorPresenter.follow(userId,isFollowFlag);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void setPresenter(AnchorContract.Presenter presenter) {

    }


    @Override
    public void anchorInfoBindingData(AnchorInfo info) {
        ImageLoader.getInstance()
                .loadUrlPlaceholder(getActivity(),"http://media-bucket.example/"+info.getAvatar(),anchor_avater,R.drawable.live_icon_avatar);
        isFollowFlag=info.isFollowFlag();
        // For example, false shows the follow prompt; a click then sends follow(userId, false),
        // and on success the presenter calls changeFollowBtn(true), so the label turns to the
        // followed text.
        tv_follow.setText(isFollowFlag?"已关注":"关注TA");
        // The title is made visible only for a non-empty intro and is never hidden here, so its
        // starting visibility comes from the layout.
        if(!TextUtils.isEmpty(info.getIntro())){
            tv_anchor_title.setVisibility(View.VISIBLE);
        }
        tv_anchor_title.setText(info.getIntro());
        tv_anchor_name.setText(info.getNickName());
        // The counts are joined to "" so setText receives text; a bare int would be taken as a
        // string resource id.
        tv_follow_number.setText(info.getFollowNum()+"");
        tv_fans_number.setText(info.getFanNum()+"");
        // With 3 lives, 5 videos and 2 articles this reads "直播 3  |  视频 5  |  文章  2".
        tv_anchor_wemedia.setText("直播 "+info.getLiveNum()+"  |  视频 "+info.getVideoNum()+"  |  文章  "+info.getArticleNum());
    }

    @Override
    public void changeFollowBtn(boolean isFollowFlag) {
        this.isFollowFlag=isFollowFlag;
        tv_follow.setText(this.isFollowFlag?"已关注":"关注TA");
    }

    @Override
    public float getDimAmount() {
        return 0.3f;
    }
}
