/*
 * Header fragment of a live room that shows the anchor's avatar, name, attendee count and ID, plus
 * the elapsed live time. It is built through newInstance, which stores the live id and the user id
 * as arguments. When a presenter registers through setPresenter, the fragment starts room info
 * polling and the timer at once. Tapping the avatar opens the anchor card for the stored user id.
 */
package com.brivitra.live.roomInfo;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.lansaza.core.image.ImageLoader;
import com.brivitra.live.R;
import com.brivitra.live.anchor.AnchorCardDialog;
import com.brivitra.live.util.CircleImageView;

public class RoomInfoFragment extends Fragment implements RoomInfoContract.RoomInfoView {

    private RoomInfoContract.Presenter roomInfoPresenter;
    private TextView room_time,room_id,room_title,room_number;
    private Activity mActivity;
    private CircleImageView iv_avatar;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity=activity;
    }

    /**
     * roomId is stored under the key "liveId", which setPresenter reads back to request the room
     * info.
     */
    public static RoomInfoFragment newInstance(String userId,String roomId) {
        RoomInfoFragment roomInfoFragment = new RoomInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("liveId", roomId);
        bundle.putString("userId", userId);
        roomInfoFragment.setArguments(bundle);
        return roomInfoFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //Activity的onCreate(Bundle)完成后调用，此时可以取到视图
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views are looked up here, once the layout inflated in onCreateView exists;
        // roomInfoBindingData and notifyLiveTime write to these fields.
        room_time=getView().findViewById(R.id.room_time);
        iv_avatar=getView().findViewById(R.id.iv_avatar);
        room_title=getView().findViewById(R.id.room_title);
        room_number=getView().findViewById(R.id.room_number);
        room_id=getView().findViewById(R.id.room_id);

        iv_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDialog();
            }
        });
    }

    private void showDialog() {

        // If the userId argument is missing, the card is opened with an empty id.
        AnchorCardDialog dialog = new AnchorCardDialog(getArguments().getString("userId", ""));

        dialog.show(getActivity().getSupportFragmentManager());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout_ attributes from the XML are not applied
        // and the view is not attached here.
        return inflater.inflate(R.layout.live_fragment_roominfo, null);
    }


    @Override
    public void roomInfoBindingData(RoomInfoData roomInfoData) {

        room_title.setText(roomInfoData.getNickName());
        // The count is turned into text by concatenation, because passing an int to setText would
        // be taken as a string resource id.
        room_number.setText(roomInfoData.getTotalAttendeeNumber()+"");
        room_id.setText("ID:"+roomInfoData.getAnchorId());

        // The avatar value is a path appended to the image host; R.drawable.live_icon_avatar is
        // passed as the placeholder argument.
        ImageLoader.getInstance().loadUrlPlaceholder(getActivity(),"http://images.example/"+roomInfoData.getAvatar(),iv_avatar,R.drawable.live_icon_avatar);
    }

    /**
     * 显示已直播的时长
     * @param roomTime 格式为00:00:00的时长
     */
    @Override
    public void notifyLiveTime(String roomTime) {

        room_time.setText(roomTime);
    }

    @Override
    public void setPresenter(RoomInfoContract.Presenter presenter) {

        // Called from RoomInfoPresenter's constructor, so creating a presenter for this fragment
        // immediately starts both the 5-second polling and the 1-second timer. The arguments must
        // already be set by then, as newInstance does.
        this.roomInfoPresenter = presenter;
        this.roomInfoPresenter.getRoomInfo(getArguments().getString("liveId", ""));

        //处理直播已开始的时间
        this.roomInfoPresenter.startLive();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
