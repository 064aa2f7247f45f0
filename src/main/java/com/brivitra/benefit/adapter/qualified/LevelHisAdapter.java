/*
 * Shows a member's level-change history in a list, one row per change record. Each row loads the
 * member's avatar from a fixed host, then fills in the role name, change date, display name and
 * change reason.
 */
package com.brivitra.benefit.adapter.qualified;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.benefit.R;
import com.brivitra.benefit.bean.qualified.RespChangeInfo;
import com.lansaza.common.base.utils.ZkldDateUtil;
import com.lansaza.common.base.utils.ZkldNameUtil;

import java.util.ArrayList;

public class LevelHisAdapter extends  BaseQuickAdapter<RespChangeInfo.DataBean,BaseViewHolder> {

    public LevelHisAdapter(ArrayList<RespChangeInfo.DataBean> dataList) {
        super(R.layout.item_rise,dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespChangeInfo.DataBean item) {
        bindLevelHis(helper,item);
    }

    /**
     * Binds one history row. Each view's visibility is set on every bind, so a recycled row never
     * keeps a hidden state from an earlier bind.
     */
    protected void bindLevelHis(BaseViewHolder helper,RespChangeInfo.DataBean item){
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        LinearLayout ll_content = helper.getView(R.id.ll_content);
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        // The icon is set to the same drawable on every row, whatever the record holds.
        iv_icon.setImageResource(R.drawable._benefit_icon_curr);
        View lineview = helper.getView(R.id.line);
        lineview.setVisibility(View.VISIBLE);
        iv_avatar.setVisibility(View.VISIBLE);
        ll_content.setVisibility(View.VISIBLE);
        // Glide shows the avatar drawable when the load fails, and circle-crops the image.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.icon_avatar)
                .circleCrop();
        // The avatar path is appended to a fixed host prefix, so getAvatar() is expected to be a
        // relative path.
        Glide.with(mContext)
                .load("http://oss.assets.example/"+item.getAvatar())
                .apply(options)
                .into(iv_avatar);
        // The role name goes into two views. When the role name is empty, both are cleared so a
        // reused row shows no earlier text.
        if (!TextUtils.isEmpty(item.getRoleName())){
            helper.setText(R.id.tv_performance, item.getRoleName());
            helper.setText(R.id.tv_level,item.getRoleName());
        }else {
            helper.setText(R.id.tv_performance, "");
            helper.setText(R.id.tv_level,"");
        }
        lineview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // The change date is formatted to day precision by the date utility.
        helper.setText(R.id.tv_date, ZkldDateUtil.formatDate(item.getChangeDate(),"yyyy-MM-dd"));
        // No remark name is passed here, so the display name is chosen only from the nickname and
        // the name.
        helper.setText(R.id.tv_level_1, ZkldNameUtil.getDisplayName(item.getNickName(), item.getName(), null));
        helper.setText(R.id.tv_server, item.getChangeReason());
    }
}
