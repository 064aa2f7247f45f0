/*
 * Binds evaluation entries from Mysuperiorlist to item_evaluatedme rows. Glide loads a circular
 * avatar and a level icon, and the row shows the creation month, a display name from ZkldNameUtil,
 * the level name, a good or bad service rating and the evaluation text. convert passes each row to
 * convertEvaluated.
 */
package com.brivitra.benefit.adapter.oa;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.benefit.R;
import com.brivitra.benefit.bean.oa.Mysuperiorlist;
import com.lansaza.common.base.utils.ZkldDateUtil;
import com.lansaza.common.base.utils.ZkldNameUtil;

import java.util.ArrayList;

public class EvaluatedMeAdapter extends BaseQuickAdapter<Mysuperiorlist.DataBean.ItemsBean, BaseViewHolder> {


    public EvaluatedMeAdapter(ArrayList<Mysuperiorlist.DataBean.ItemsBean> data) {
        super(R.layout.item_evaluatedme, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Mysuperiorlist.DataBean.ItemsBean item) {
        convertEvaluated(helper, item);
    }

    protected void convertEvaluated(BaseViewHolder helper, Mysuperiorlist.DataBean.ItemsBean item) {
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        ImageView levelIcon = helper.getView(R.id.iv_level);
        RequestOptions requestOptions =
                new RequestOptions().error(R.drawable.icon_avatar)
                        .circleCrop();
        // The avatar URL is a fixed host prefix plus the head-portrait value; the level icon on
        // the next line loads its value as given, with no error image.
        Glide.with(mContext).load("http://avatar-images.example/" + item.getHeadPortrait()).apply(requestOptions).into(ivAvatar);
        Glide.with(mContext).load(item.getDelegateIcon()).into(levelIcon);
        // The yyyy-MM pattern keeps only the year and the month of createTime.
        helper.setText(R.id.tv_data_1, ZkldDateUtil.format(item.getCreateTime(), "yyyy-MM"));
        helper.setText(R.id.tv_name, ZkldNameUtil.getDisplayName(item.getNickName(), item.getName(), item.getRemarkName()));
        helper.setText(R.id.tv_level, item.getDelegateName());
        // Only evaluationType 1 counts as a good rating; any other value, 0 included, shows the
        // bad rating.
        if (item.getEvaluationType() == 1) {
            helper.setText(R.id.tv_server, "服务评价:" + "好评");
        } else {
            helper.setText(R.id.tv_server, "服务评价:" + "差评");
        }
        // With null or empty content the label is still written on its own, so a recycled row
        // never keeps the previous row's text.
        if (!TextUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.tv_server_content, "评价内容:" + item.getContent());
        } else {
            helper.setText(R.id.tv_server_content, "评价内容:");
        }

    }
}
