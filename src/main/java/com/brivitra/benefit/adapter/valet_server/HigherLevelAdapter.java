/*
 * Shows the members above the current user, one row per member. Each row has a circle-cropped
 * avatar from a fixed host, a display name, a role label, a status and a years-of-service line.
 */
package com.brivitra.benefit.adapter.valet_server;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.benefit.R;
import com.brivitra.benefit.bean.qualified.RespUpdelegate;
import com.lansaza.common.base.utils.ZkldNameUtil;

import java.util.ArrayList;

public class HigherLevelAdapter extends BaseQuickAdapter<RespUpdelegate.DataBean,BaseViewHolder> {

    public HigherLevelAdapter(ArrayList<RespUpdelegate.DataBean> dataBeans) {
        super(R.layout.item_higherlevel,dataBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespUpdelegate.DataBean item) {
        bindHigherLevel(helper,item);
    }

    protected void bindHigherLevel(BaseViewHolder helper,RespUpdelegate.DataBean item){
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        // These options set no error drawable, so a failed load leaves the image view without a
        // fallback.
        RequestOptions options = new RequestOptions()
                .circleCrop();
        Glide.with(mContext)
                .load("http://oss.assets.example/"+item.getHeadPicture())
                .apply(options)
                .into(iv_avatar);
        // The display name is chosen by the name utility from the nickname, the real name and the
        // remark name.
        helper.setText(R.id.tv_name, ZkldNameUtil.getDisplayName(item.getNickName(), item.getName(), item.getRemarkName()));
        // The role label prefix is always shown, and the role name is appended only when it is
        // non-empty.
        if (!TextUtils.isEmpty(item.getRoleName())){
            helper.setText(R.id.tv_level,"代表角色："+item.getRoleName());
        }else {
            helper.setText(R.id.tv_level,"代表角色：");
        }
        // An empty status clears the view, so a recycled row does not show another member's
        // status.
        if (!TextUtils.isEmpty(item.getStatus())){
            helper.setText(R.id.tv_level_1,item.getStatus());
        }else {
            helper.setText(R.id.tv_level_1,"");
        }
        // The service value is concatenated as is between a label and a year suffix. A null value
        // would appear as the text "null".
        helper.setText(R.id.tv_server,"为我服务："+item.getServiceDate()+"年");
    }
}
