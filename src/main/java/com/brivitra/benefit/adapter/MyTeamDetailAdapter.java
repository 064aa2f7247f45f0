/*
 * Fills each item_myteam_detail row from one RespTeamUserInfo team-member item. It shows a display
 * name built from the nickname, name and remark name, a circle-cropped avatar, the phone or a
 * placeholder, and three labelled lines for region, completed performance and completion rate.
 */
package com.brivitra.benefit.adapter;

import android.annotation.SuppressLint;
import android.os.Build;
import android.widget.ImageView;

import android.support.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.benefit.R;
import com.brivitra.benefit.bean.team.RespTeamUserInfo;
import com.lansaza.common.base.utils.ZkldMoneyUtil;
import com.lansaza.common.base.utils.ZkldNameUtil;
import com.lansaza.common.base.utils.ZkldPercentUtil;

import java.util.ArrayList;

public class MyTeamDetailAdapter extends BaseQuickAdapter {

    /**
     * Built once in the constructor and reused for every row's avatar: failed loads show
     * icon_avatar, and loaded images are circle-cropped.
     */
    private RequestOptions options;

    public MyTeamDetailAdapter(ArrayList<RespTeamUserInfo.DataBean.ItemsBean> data) {
        super(R.layout.item_myteam_detail, data);
        options = new RequestOptions()
                .error(R.drawable.icon_avatar)
                .circleCrop();
    }

    @Override
    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void convert(BaseViewHolder helper, Object item) {
        bindTeamDetail(helper, (RespTeamUserInfo.DataBean.ItemsBean) item);
    }

    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void bindTeamDetail(BaseViewHolder helper, RespTeamUserInfo.DataBean.ItemsBean bean) {
        // The nickname, name and remark name all go to getDisplayName, which chooses the text
        // shown.
        String name = ZkldNameUtil.getDisplayName(bean.getNickName(), bean.getName(), bean.getRemarkName());
        helper.setText(R.id.tv_name, name);
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);

        // The head picture is appended to a fixed host prefix; into() replaces any earlier request
        // on this ImageView when the row is reused.
        Glide.with(mContext)
                .load("http://images.app.example/" + bean.getHeadPicture())
                .apply(options)
                .into(iv_avatar);

        // Only null gets the "待完善" placeholder; an empty phone string is shown as empty.
        if (bean.getPhone() != null) {
            helper.setText(R.id.tv_phone, bean.getPhone());
        } else {
            helper.setText(R.id.tv_phone, "待完善");
        }


        String address = "区域：";
        // The address text follows the fixed "区域：" label; here formatAddress gets null as its
        // first argument, where the superior adapters pass "".
        address = address + ZkldNameUtil.formatAddress(null, bean.getProvince(), bean.getCity(), bean.getArea());
        helper.setText(R.id.tv_region, address);
        String per = "完成业绩：";
        // The completed performance goes through formatMoney and the rate through formatPercent,
        // each after its own label.
        per = per + ZkldMoneyUtil.formatMoney(bean.getFinishWork());
        helper.setText(R.id.tv_per, per);
        String pernumber = "业绩完成率：";
        pernumber = pernumber + ZkldPercentUtil.formatPercent(bean.getFinishRate());
        helper.setText(R.id.tv_pernumber, pernumber);
    }
}
