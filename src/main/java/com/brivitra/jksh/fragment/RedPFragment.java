/*
 * Shows a centered red-packet dialog for the RedPacket passed in the arguments under REDP_KEY. On
 * creation it registers a PacketPresenter under ACTION_IS_RECEIVED and asks the server whether the
 * packet can still be opened, showing a progress bar meanwhile. onIsReceived then hides the bar
 * and picks the message text and button visibility from the answer. Both the open and the detail
 * button start RedPActivity with the same packet and close the dialog.
 */
package com.brivitra.jksh.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brivitra.jksh.R;
import com.brivitra.jksh.activity.customview.RedPActivity;
import com.brivitra.jksh.contract.PacketContract;
import com.brivitra.jksh.contract.PacketContract.PacketAction;
import com.brivitra.jksh.model.ReceivedRedP;
import com.brivitra.jksh.model.RedPacket;
import com.brivitra.jksh.presenter.PacketPresenter;

public class RedPFragment extends BaseCenterDialog implements PacketContract.IIsreceived {


    private ImageView iv_close;
    private TextView openButton;
    private TextView detailButton;
    private ImageView avatarView;
    private TextView tv_name;
    private TextView tv_content;
    private ProgressBar progressBar;
    /**
     * Read from the arguments in initData. bindView and the click handlers use it, so the dialog
     * expects arguments that carry a RedPacket.
     */
    private RedPacket redPacket;
    public static final String REDP_KEY = "redp";
    /**
     * Glide options: icon_avatar shows while the image loads, and the image is cropped to a
     * circle.
     */
    RequestOptions options = new RequestOptions().placeholder(R.drawable.icon_avatar).circleCrop();
    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments, no presenter is registered and no status request is made, so
        // onIsReceived is never called.
        if (bundle != null) {
            redPacket = (RedPacket) bundle.getSerializable(REDP_KEY);
            // The presenter is registered and looked up under this key.
            addPresenter(PacketAction.ACTION_IS_RECEIVED, new PacketPresenter(getActivity(), PacketAction.ACTION_IS_RECEIVED)).attachView(PacketAction.ACTION_IS_RECEIVED, this);
            // The packet's id is the request key, and the answer comes back through onIsReceived.
            getPresenter(PacketAction.ACTION_IS_RECEIVED, PacketPresenter.class).isReceived(redPacket.getId());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_redp;
    }

    @Override
    public void bindView(View view) {
        avatarView = (ImageView) view.findViewById(R.id.avatar);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        openButton = (TextView) view.findViewById(R.id.btn_open);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        detailButton = (TextView) view.findViewById(R.id.tv_detail);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_status_loading);
        // The avatar value is appended to a fixed media host prefix, so getAvatar is expected to
        // return a path relative to that host.
        Glide.with(getActivity()).load("http://app-media.oss.example/"+redPacket.getAvatar()).apply(options).into(avatarView);
        // The bar stays visible until onIsReceived hides it.
        progressBar.setVisibility(View.VISIBLE);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Hands the packet to RedPActivity under REDP_KEY and closes the dialog; the detail button
        // below does the same.
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent redpIntent = new Intent(getActivity(), RedPActivity.class);
                redpIntent.putExtra(REDP_KEY, redPacket);
                getActivity().startActivity(redpIntent);
                dismiss();
            }
        });

        // Same action as the open button; the packet state only decides which of the two is
        // visible.
        detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent redpIntent = new Intent(getActivity(), RedPActivity.class);
                redpIntent.putExtra(REDP_KEY, redPacket);
                getActivity().startActivity(redpIntent);
                dismiss();
            }
        });

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onIsReceived(ReceivedRedP receivedRedP) {
        progressBar.setVisibility(View.GONE);
        // For codes of 400 and up, only the progress bar is hidden, and the texts and buttons stay
        // as the layout set them.
        if(receivedRedP.getCode()<400){
            // Checks run in order: overdue, then out of stock, then already received. An overdue
            // packet the user already received therefore shows the 24-hour message, and its detail
            // button keeps its layout visibility.
            if(receivedRedP.getData().isOverdue()){
                tv_name.setText(redPacket.getNickName()+"红包");
                tv_content.setText("当前红包已超过24小时");
                openButton.setVisibility(View.GONE);
                return;
            }else if(!receivedRedP.getData().isHasStock()){
                tv_name.setText(redPacket.getNickName()+"红包");
                tv_content.setText("当前红包已被领取完～");
                openButton.setVisibility(View.GONE);
                detailButton.setVisibility(View.VISIBLE);
                return;
            }else if(receivedRedP.getData().isReceived()){
                tv_name.setText(redPacket.getNickName()+"红包");
                tv_content.setText("您已经领取了该红包");
                openButton.setVisibility(View.GONE);
                detailButton.setVisibility(View.VISIBLE);
                return;
            }else {
                openButton.setVisibility(View.VISIBLE);
                tv_name.setText(redPacket.getNickName()+"红包");
                tv_content.setText(redPacket.getPacketName());
                return;
            }
        }
    }
}
