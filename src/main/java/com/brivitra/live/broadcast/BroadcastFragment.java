/*
 * Runs the broadcaster's live screen. It inflates the camera preview and control buttons, forwards
 * user actions to a BroadcastContract presenter, and receives UI updates back through the
 * BroadcastContract.View methods. The presenter must be set through setPresenter before the
 * activity is created, because onActivityCreated calls start on it. The beauty and function-bar
 * dialogs are built once and reused. The goods dialog is rebuilt on each request, using the liveId
 * from the fragment arguments. onPause stops broadcasting, onResume restarts it once the publish
 * controls have been revealed, and onDestroy releases it.
 */
package com.brivitra.live.broadcast;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import android.support.v4.app.Fragment;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.brivitra.live.R;
import com.brivitra.live.broadcast.dialog.BeautifyDialog;
import com.brivitra.live.broadcast.dialog.FuncBarDialog;
import com.brivitra.live.roomGoods.RoomGoodsDialog;
import com.vhall.push.VHVideoCaptureView;
import com.vhall.push.renderer.filter.VHBeautyFilter;

/**
 * <p>直播视图层</p>
 */
public class BroadcastFragment extends Fragment implements View.OnClickListener, BroadcastContract.View {
    private VHVideoCaptureView cameraview;

    private Button mPublish;
    private Button btn_like;
    private TextView text_chat_content;
    /**
     * Stays null until the first publish click builds it in finishBroadcast; after that, every
     * publish click reuses it to show the confirmation dialog.
     */
    private QMUIDialog.MessageDialogBuilder messageDialogBuilder;
    private BroadcastContract.Presenter mPresenter;
    private Activity mActivity;
    private Button btn_func_bar;
    private LinearLayout ll_func_bar;
    /**
     * Radio id for the beauty level, pushed by the presenter through setFilterBeautify; it stays 0
     * until then.
     */
    private int checkedId;
    private BeautifyDialog beautifyDialog;
    private FuncBarDialog funcBarDialog;
    private RoomGoodsDialog roomGoodsDialog;
    private Button btn_goods;
    /**
     * Makes sure onResume asks the presenter to change camera only on the first resume.
     */
    private boolean isChangeCamera;
    /**
     * Set on every pause, so that the next resume can restart the broadcast the pause stopped.
     */
    private boolean isPublishing;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    /**
     * Both ids go into the arguments bundle; later code reads only "liveId", with an empty-string
     * default when the key is absent.
     */
    public static BroadcastFragment newInstance(String userId, String liveId) {
        BroadcastFragment fragment = new BroadcastFragment();
        Bundle bundle = new Bundle();
        bundle.putString("liveId", liveId);
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setPresenter(BroadcastContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.broadcast_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        cameraview = getView().findViewById(R.id.cameraview);
        /* 设置预览模式*/
        cameraview.setCameraDrawMode(2);

        mPublish = getView().findViewById(R.id.btn_publish);
        btn_like = getView().findViewById(R.id.btn_like);

        ll_func_bar = getView().findViewById(R.id.ll_func_bar);
        //设置 开始-结束视频直播按钮点击事件
        mPublish.setOnClickListener(this);

        btn_func_bar = getView().findViewById(R.id.btn_func_bar);

        btn_func_bar.setOnClickListener(this);

        btn_goods = getView().findViewById(R.id.btn_goods);

        btn_goods.setOnClickListener(this);

        text_chat_content = getView().findViewById(R.id.text_chat_content);

        text_chat_content.setOnClickListener(this);

        // Runs last, so that every view field and click listener is ready before the presenter
        // begins calling back into this view.
        mPresenter.start();
    }

    /**
     * <p>设置美颜模式</p>
     */
    private void showBeautifyDialog() {
        if (beautifyDialog == null) {
            beautifyDialog = new BeautifyDialog();
            // The current checkedId is copied only when the dialog is first built; later calls
            // reuse that same dialog instance.
            beautifyDialog.setBeautifyId(checkedId);
            beautifyDialog.setOnCheckedChangeListener(new BeautifyDialog.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    filterBeautify(checkedId);
                }
            });
        }
        beautifyDialog.show(getActivity().getSupportFragmentManager());
    }

    /**
     * <p>美颜</p>
     */
    VHBeautyFilter beautyFilter = null;

    /**
     * Maps a radio id to a filter state. For example, radio_3 installs the shared filter at level
     * 3, and radio_0 removes the filter. An id that matches none of radio_1 to radio_5 keeps level
     * 1.
     */
    private void filterBeautify(int checkedId) {
        int level = 1;
        if (checkedId == R.id.radio_0) {
            cameraview.setFilter(null);
        } else {
            // One VHBeautyFilter instance is created lazily and reused for every non-zero level.
            if (beautyFilter == null) {
                beautyFilter = new VHBeautyFilter();
            }
            cameraview.setFilter(beautyFilter);
            if (checkedId == R.id.radio_1) level = 1; // 1档美白
            else if (checkedId == R.id.radio_2) level = 2;// 2档美白
            else if (checkedId == R.id.radio_3) level = 3;// 3档美白
            else if (checkedId == R.id.radio_4) level = 4;// 4档美白
            else if (checkedId == R.id.radio_5) level = 5;// 5档美白
            beautyFilter.setBeautyLevel(level);// 美白 范围0-5
        }
    }

    /**
     * <p>功能列表</p>
     */
    private void showFuncBarDialog() {
        if (funcBarDialog == null) {
            funcBarDialog = new FuncBarDialog();
            funcBarDialog.setOnFuncBarListener(new FuncBarDialog.OnFuncBarListener() {
                @Override
                public void func(int funcId) {
                    // The function bar is dismissed before the beauty dialog opens; the camera and
                    // goods actions leave it open.
                    if (funcId == FuncBarDialog.BEAUTIFY) {
                        funcBarDialog.dismiss();
                        showBeautifyDialog();
                    } else if (funcId == FuncBarDialog.CHANGECAMERA) {
                        mPresenter.changeCamera();
                    } else if (funcId == FuncBarDialog.GOODS){
                        showRoomGoodsDialog();
                    }
                }
            });
        }
        funcBarDialog.show(getActivity().getSupportFragmentManager());
    }

    /**
     * <p>添加商品</p>
     */
    private void showRoomGoodsDialog() {
        // A new dialog is built on every call, so it always carries the liveId currently in the
        // arguments.
        roomGoodsDialog = new RoomGoodsDialog(getArguments().getString("liveId",""));
        roomGoodsDialog.show(getActivity().getSupportFragmentManager());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_publish) {
            // The first click builds the dialog through finishBroadcast, which also shows it;
            // later clicks only show it again, so each click shows exactly one confirmation.
            if (messageDialogBuilder == null) {
                finishBroadcast();
            } else {
                messageDialogBuilder.create(com.qmuiteam.qmui.R.style.QMUI_Dialog).show();
            }
        } else if (id == R.id.btn_func_bar) { //功能栏
            showFuncBarDialog();
        } else if (id == R.id.btn_goods) {
            showRoomGoodsDialog();
        } else if (id == R.id.text_chat_content) {
            //聊天窗口
            mPresenter.showChatView(false,null,0);
        }
    }

    private void finishBroadcast() {
        if (messageDialogBuilder == null) {
            // The "确定" action is marked negative. It calls onstartBtnClick first, then
            // finishBroadcast with the liveId, and only then dismisses the dialog.
            messageDialogBuilder = new QMUIDialog.MessageDialogBuilder(getActivity())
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
                            mPresenter.onstartBtnClick();
                            mPresenter.finishBroadcast(getArguments().getString("liveId",""));
                            dialog.dismiss();
                        }
                    });
        }
        messageDialogBuilder.create(com.qmuiteam.qmui.R.style.QMUI_Dialog).show();
    }

    @Override
    public VHVideoCaptureView getCameraView() {
        return cameraview;
    }

    @Override
    public void setStartBtnImage(boolean isStart) {
        // Making the function bar visible is what later allows onResume to restart the broadcast
        // after a pause.
        ll_func_bar.setVisibility(View.VISIBLE);
        mPublish.setVisibility(View.VISIBLE);
        mPresenter.hasStart(getArguments().getString("liveId",""));
    }

    @Override
    public void showMsg(String msg) {
        // Skips the toast when the fragment is no longer attached, because getActivity() could
        // then be null.
        if (isAdded()){
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setFilterBeautify(int checkedId) {
        // Stores the id before applying it, so a beauty dialog built later starts from this level.
        this.checkedId = checkedId;
        filterBeautify(checkedId);
    }

    @Override
    public void setLikeNumber(int likeNumber) {
        btn_like.setText(String.format("%d", likeNumber));
    }

    @Override
    public void closeLive() {
        // Guards against a callback arriving after the fragment has been detached from its
        // activity.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void setCameraBtnEnable(boolean isEnable) {

    }


    @Override
    public void setAudioBtnImage(boolean isOpen) {

    }

    @Override
    public void setFlashBtnEnable(boolean isEnable) {

    }

    @Override
    public void setFlashBtnImage(boolean isEnable) {

    }

    /**
     * Refreshed on each resume from the camera view's enabled state and only written to the log.
     */
    boolean cameraAvailable = true;

    @Override
    public void setSpeedText(String speedText) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Raised before stopping, so the next onResume knows that this pause interrupted the
        // stream.
        isPublishing = true;
        mPresenter.stopBroadcast();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        cameraAvailable = cameraview.isEnabled();
        // Runs once per fragment instance, on the first resume after the views exist.
        if (!isChangeCamera){
            mPresenter.changeCamera();
            isChangeCamera = true;
        }
        Log.e("liveDebug", "cameraAvai:" + cameraAvailable);

        // A restart needs both a pause beforehand and a visible function bar. On the first resume,
        // isPublishing is false and nothing restarts. If the bar is still hidden, the flag stays
        // true until a later resume finds it visible.
        if (isPublishing && ll_func_bar.getVisibility() == View.VISIBLE){
            isPublishing = false;
            mPresenter.startBroadcast();
        }

    }

    @Override
    public void onDestroy() {
        // The presenter is told to destroy the broadcast before the fragment itself is torn down.
        mPresenter.destroyBroadcast();
        super.onDestroy();
    }
}
