/*
 * Runs the anchor's live broadcast screen. onCreate reads a Param, a user id and a live id from
 * the intent and sets the orientation from param.screenOri. It then adds the broadcast, chat and
 * room info fragments, each only when its frame is empty, and lastly builds the presenter. Camera
 * switching, filter choice, start and the end confirmation all go through broadcastPresenter. A
 * comment InputView attached to the window sends text through the chat fragment. isPublishing, set
 * by the start button, decides whether back asks to end the broadcast or simply leaves.
 */
package com.brivitra.live.broadcast;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import android.support.v4.app.FragmentActivity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.brivitra.live.Param;
import com.brivitra.live.R;
import com.brivitra.live.chat.ChatFragment;
import com.brivitra.live.roomInfo.RoomInfoFragment;
import com.brivitra.live.util.ActivityUtils;
import com.brivitra.live.util.emoji.InputUser;
import com.brivitra.live.util.emoji.InputView;
import com.brivitra.live.util.emoji.KeyBoardManager;

public class BroadcastActivity extends FragmentActivity implements BroadcastContract.BroadcastView {
    private BroadcastPresenterVss broadcastPresenterVss;
    /** The presenter chosen below, plain or Vss: camera, filter, start and end go through it. */
    private BroadcastPresenter broadcastPresenter;
    private LinearLayout ll_live;//启动直播ll
    private RelativeLayout rl_head;
    private ImageView iv_close,iv_change_camera;//关闭、切换摄像头
    private RadioGroup radioGroup;//滤镜
    private boolean isPublishing;//已经直播中
    private String liveid;

    ChatFragment chatFragment;

    InputView inputView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display from timing out during preview and broadcast; the soft input pans the
        // window instead of resizing it and starts hidden.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // param is dereferenced right below, so the intent must carry a Param under "param";
        // userId and liveid are passed on to the fragments as they are.
        final Param param = (Param) getIntent().getSerializableExtra("param");
        String userId = (String) getIntent().getSerializableExtra("userId");
        liveid = (String) getIntent().getSerializableExtra("liveid");

        // A screenOri of 0 gives landscape; any other value gives portrait.
        if (param.screenOri == 0) {
            //设置横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            //设置竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.broadcast_activity);
        iv_close = findViewById(R.id.iv_close);
        ll_live = findViewById(R.id.ll_live);
        rl_head = findViewById(R.id.rl_head);
        // The close button ends the activity directly, without the confirmation that back shows
        // while publishing.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_change_camera = findViewById(R.id.iv_change_camera);
        // Like the filter and start listeners, this reads broadcastPresenter when it fires, so
        // assigning it at the end of onCreate still comes before any user click.
        iv_change_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                broadcastPresenter.changeCamera();
            }
        });
        radioGroup = findViewById(R.id.rg_filter);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the view id of the checked filter button, passed on unchanged for
                // the presenter to map.
                broadcastPresenter.changeBeautify(checkedId);
            }
        });
        Button startBtn = findViewById(R.id.btn_start_live);
        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isPublishing is set before anything else, so from now on back asks for
                // confirmation. The setup launcher and header are hidden, the chat and room info
                // frames are shown, and then the presenter starts the broadcast.
                isPublishing = true;
                ll_live.setVisibility(View.GONE);
                rl_head.setVisibility(View.GONE);
                BroadcastActivity.this.findViewById(R.id.chatFrame).setVisibility(View.VISIBLE);
                BroadcastActivity.this.findViewById(R.id.roominfoFrame).setVisibility(View.VISIBLE);
                broadcastPresenter.onstartBtnClick();
            }
        });

        /*评论输入窗*/
        if (inputView==null){
            // Built with the stored portrait and landscape keyboard heights, which the height
            // listener below updates; the null check means it is built only once per activity
            // instance.
            inputView = new InputView(this,KeyBoardManager.getKeyboardHeight(this),KeyBoardManager.getKeyboardHeightLandspace(this));
            inputView.add2Window(this);
            inputView.setClickCallback(new InputView.ClickCallback() {
                @Override
                public void onEmojiClick() {

                }
            });
            inputView.setOnSendClickListener(new InputView.SendMsgClickListener() {
                @Override
                public void onSendClick(String msg, InputUser user) {
                    // The InputUser argument is not used; text is sent only once the chat fragment
                    // exists.
                    if (chatFragment!=null){
                        chatFragment.performSend(msg,1);
                    }
                }
            });
            inputView.setOnHeightReceivedListener(new InputView.KeyboardHeightListener() {
                @Override
                public void onHeightReceived(int orientation, int height) {
                    // Measured heights are stored per orientation: portrait in one slot, anything
                    // else in the landscape slot.
                    if(orientation == Configuration.ORIENTATION_PORTRAIT){
                        KeyBoardManager.setKeyboardHeight(BroadcastActivity.this,height);
                    }else{
                        KeyBoardManager.setKeyboardHeightLandspace(BroadcastActivity.this,height);
                    }
                }
            });
        }
        // Fragments already held by the FragmentManager, such as those restored after recreation,
        // are reused, and new ones are added only when the frame is empty, so no frame gets two
        // copies.
        chatFragment = (ChatFragment) getSupportFragmentManager().findFragmentById(R.id.chatFrame);
        if (this.chatFragment == null) {
            this.chatFragment = ChatFragment.newInstance(0, false);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), this.chatFragment, R.id.chatFrame);
        }

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        BroadcastFragment fragment = (BroadcastFragment) getSupportFragmentManager().findFragmentById(R.id.broadcastFrame);
        if (fragment == null) {
            fragment = BroadcastFragment.newInstance(userId, liveid);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.broadcastFrame);
        }

        RoomInfoFragment roomInfoFragment = (RoomInfoFragment) getSupportFragmentManager().findFragmentById(R.id.roominfoFrame);
        if (roomInfoFragment == null) {
            roomInfoFragment = RoomInfoFragment.newInstance(userId, liveid);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    roomInfoFragment, R.id.roominfoFrame);
        }

        // A non-empty vssToken picks the Vss presenter, which alone is kept for cancel. Either one
        // serves camera, filter, start and end.
        if (TextUtils.isEmpty(param.vssToken)) {
            broadcastPresenter = new BroadcastPresenter(param, this, fragment, chatFragment);
        }else {
            broadcastPresenter = broadcastPresenterVss = new BroadcastPresenterVss(param, this, fragment, chatFragment,roomInfoFragment);
        }
        Log.e("onCreate","onCreate");
    }

    @Override
    public void showChatView(boolean show, InputUser user, int limitNo) {
        // A limitNo of zero or less leaves the input's current limit unchanged before showing or
        // hiding it for the given user.
        if(limitNo > 0){
            inputView.setLimitNo(limitNo);
        }
        inputView.show(show,user);
    }

    @Override
    public void setPresenter(BroadcastContract.Presenter presenter) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the comment input on every configuration change, such as a rotation.
        inputView.dismiss();
        Log.e("onConfigurationChanged","onCreate");
    }

    @Override
    public void onBackPressed() {
        // While live, back only opens the confirmation dialog. Cancel closes the dialog, and
        // confirm asks the presenter to finish this live id; the activity is not finished here.
        // The input is closed as soon as the dialog shows.
        if (isPublishing){
            new QMUIDialog.MessageDialogBuilder(this)
                    .setTitle("直播")
                    .setMessage("确定结束直播？")
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            broadcastPresenter.finishBroadcast(liveid);
                            dialog.dismiss();
                        }
                    })
                    .create(com.qmuiteam.qmui.R.style.QMUI_Dialog)
                    .show();
            inputView.dismiss();
        }else {
            // Before the start button is pressed, back behaves normally and leaves the screen.
            super.onBackPressed();
        }
    }

    /**
     * 离开页面时收起输入框
     */
    @Override
    protected void onUserLeaveHint() {
        if(inputView!=null){
            inputView.dismiss();
        }
        super.onUserLeaveHint();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // broadcastPresenterVss stays null on the plain path, so only the Vss branch reaches
        // cancel.
        if (broadcastPresenterVss != null) {
            broadcastPresenterVss.cancel();
        }
    }
}
