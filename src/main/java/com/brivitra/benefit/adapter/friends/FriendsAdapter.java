/*
 * Binds friend entries to item_friends rows: each row loads a circular avatar through Glide, shows
 * a display name that ZkldNameUtil picks from the nickname, name and remark name, and shows either
 * the phone number or a placeholder text. A tap on the row's right-hand view passes that row's
 * item to the Ifriendsremark listener registered through setRemarkListener, so the listener must
 * be set before any row can be tapped.
 */
package com.brivitra.benefit.adapter.friends;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.benefit.R;
import com.brivitra.benefit.bean.friends.RespFriends;
import com.lansaza.common.base.utils.ZkldNameUtil;

import java.util.ArrayList;

public class FriendsAdapter extends BaseQuickAdapter<RespFriends.DataBean.ItemsBean, BaseViewHolder> {
    /**
     * One listener shared by all rows; it stays null until setRemarkListener is called.
     */
    private Ifriendsremark remarkListener;

    public void setRemarkListener(Ifriendsremark remarkListener) {
        this.remarkListener = remarkListener;
    }

    public FriendsAdapter(ArrayList<RespFriends.DataBean.ItemsBean> data) {
        super(R.layout.item_friends, data);
    }

    protected void convert(final BaseViewHolder helper, final RespFriends.DataBean.ItemsBean item) {
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        // Shows icon_avatar when the avatar load fails and crops the loaded image to a circle.
        RequestOptions requestOptions =
                new RequestOptions().error(R.drawable.icon_avatar)
                        .circleCrop();
        // The full avatar URL is a fixed host prefix followed by the item's head-picture value.
        Glide.with(mContext).load("http://avatar-images.example/" + item.getHeadPicture()).apply(requestOptions). into(ivAvatar);
        helper.setText(R.id.tv_name, ZkldNameUtil.getDisplayName(item.getNickName(), item.getName(), item.getRemarkName()));
        // A null or empty phone shows the placeholder text instead of the phone label.
        if (!TextUtils.isEmpty(item.getPhone()))
            helper.setText(R.id.tv_content, "手机号:" + item.getPhone());
        else
            helper.setText(R.id.tv_content, "待完善");
        helper.setText(R.id.tv_time, item.getHeadPicture());
        // The click listener is replaced on every bind, so a recycled view reports the item it
        // currently shows; item is declared final so the listener can capture it.
        helper.getView(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remarkListener.onRemark(item);
            }
        });
    }
    /**
     * Callback for the remark action; it receives the item of the row that was tapped.
     */
    public interface  Ifriendsremark {
        void onRemark(RespFriends.DataBean.ItemsBean item);
    }
}
