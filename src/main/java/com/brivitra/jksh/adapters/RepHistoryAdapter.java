/*
 * Binds red-packet receive records into rows of the item_redp layout through BaseQuickAdapter. For
 * each record it sets the amount, nickname and creation time, toggles a luck tag and loads the
 * avatar with Glide.
 */
package com.brivitra.jksh.adapters;

import android.view.View;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.jksh.R;
import com.brivitra.jksh.model.Packets;
import com.brivitra.jksh.ui.CircleImageView;
import com.lansaza.common.base.utils.ZkldDateUtil;

import java.util.List;

public class RepHistoryAdapter extends BaseQuickAdapter<Packets.DataBean.ReceivedDtosBean, BaseViewHolder> {

  /**
   * centerCrop fills the round avatar view; the default avatar shows while the image loads.
   */
  RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.icon_avatar);

  @Override protected void convert(BaseViewHolder helper, Packets.DataBean.ReceivedDtosBean item) {
    bindReceivedBean(helper, item);
  }

  /**
   * The list may be null; the row layout is fixed to item_redp.
   */
  public RepHistoryAdapter(@Nullable List<Packets.DataBean.ReceivedDtosBean> data) {
    super(R.layout.item_redp, data);
  }

  protected void bindReceivedBean(BaseViewHolder vh, Packets.DataBean.ReceivedDtosBean item) {
    vh.setText(R.id.tv_tongbao, item.getMoney() + "通宝");
    vh.setText(R.id.tv_name, item.getNickname());
    // The time is parsed and then formatted with the same pattern, so it shows in yyyy-MM-dd
    // HH:mm:ss form.
    vh.setText(R.id.tv_time, ZkldDateUtil.formatTime(
        ZkldDateUtil.parseTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"));

    // Both branches set visibility, so a recycled row never keeps a luck tag from another record.
    if (item.isLuck()) vh.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
    else vh.getView(R.id.iv_tag).setVisibility(View.GONE);

    // The avatar field is a relative path added to a fixed media host prefix before loading.
    Glide.with(mContext)
        .load("http://media-bucket.example/" + item.getAvatar())
        .apply(options)
        .into((CircleImageView) vh.getView(R.id.avatar));
  }
}
