/*
 * Shows the members below the current user, one row per member. Each row has an avatar, a display
 * name, and optional promotion time, phone, member level and role fields. Each optional field is
 * cleared when absent.
 */
package com.brivitra.benefit.adapter.valet_server;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.benefit.R;
import com.brivitra.benefit.bean.qualified.RespDownInfo;
import com.lansaza.common.base.utils.ZkldDateUtil;
import com.lansaza.common.base.utils.ZkldNameUtil;

import java.util.ArrayList;

public class LowerLevelAdapter extends  BaseQuickAdapter<RespDownInfo.DataBean,BaseViewHolder> {

    /**
     * One RequestOptions instance is built per adapter and reused on every bind. It circle-crops
     * the avatar and falls back to the avatar drawable when the load fails.
     */
    private RequestOptions options = new RequestOptions()
            .error(R.drawable.icon_avatar)
            .circleCrop();
    public LowerLevelAdapter(ArrayList<RespDownInfo.DataBean> dataList) {
        super(R.layout.item_lowerlevel,dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespDownInfo.DataBean item) {
        bindLowerLevel(helper,item);
    }

    protected void bindLowerLevel(BaseViewHolder helper,RespDownInfo.DataBean item){
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        // Unlike the other avatar lists, getAvatar() is loaded here without a host prefix, so it
        // must already be a loadable URL or path.
        Glide.with(mContext)
                .load(item.getAvatar())
                .apply(options)
                .into(iv_avatar);
        // The display name is picked by the name utility from the nickname, the real name and the
        // remark name.
        helper.setText(R.id.tv_name, ZkldNameUtil.getDisplayName(item.getNickName(), item.getName(), item.getRemarkName()));

        // A time of zero or less counts as absent. This field and the ones below are left empty
        // when absent, so a reused row shows nothing of the member it showed before.
        if (item.getTime() > 0){
            helper.setText(R.id.tv_time,"晋级时间："+ZkldDateUtil.formatDate(item.getTime(),"yyyy-MM-dd HH:mm:ss"));
        } else {
            helper.setText(R.id.tv_time,"");
        }

        if (!TextUtils.isEmpty(item.getMobile())){
            helper.setText(R.id.tv_phone,"手机号："+item.getMobile());
        } else {
            helper.setText(R.id.tv_phone,"");
        }

        if (!TextUtils.isEmpty(item.getMemberName())){
            helper.setText(R.id.tv_level,"会员级别："+item.getMemberName());
        } else {
            helper.setText(R.id.tv_level,"");
        }
        if (!TextUtils.isEmpty(item.getDelegateName())){
            helper.setText(R.id.tv_pay,"代表角色："+item.getDelegateName());
        } else {
            helper.setText(R.id.tv_pay,"");
        }
    }
}
