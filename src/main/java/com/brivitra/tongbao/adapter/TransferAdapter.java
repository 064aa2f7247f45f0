package com.brivitra.tongbao.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.tongbao.R;
import com.brivitra.tongbao.bean.transfer.RespTransfer;

import java.util.ArrayList;

public class TransferAdapter extends BaseQuickAdapter<RespTransfer.DataBean, BaseViewHolder> {


    public TransferAdapter(ArrayList<RespTransfer.DataBean> dataBeans) {
        super(R.layout.item_transferpersonnel, dataBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespTransfer.DataBean item) {
        ImageView iv_avatar = helper.getView(R.id.iv_avater);
        RequestOptions myOptions = new RequestOptions()
                .circleCrop();
        // The avatar is loaded and cropped to a circle only when a URL is present; otherwise the
        // view is cleared, so a reused row shows no other user's avatar.
        if (item.getUserHeadPortrait() != null) {
            Glide.with(mContext).load(item.getUserHeadPortrait()).apply(myOptions).into(iv_avatar);
        } else {
            Glide.with(mContext).clear(iv_avatar);
        }
        // The title is the account type name, a dash, then the phone number.
        helper.setText(R.id.tv_title, item.getAccountTypeName() + "-" + item.getPhoneNo());
        helper.setText(R.id.tv_time, item.getTransferAccountTime());
        // A minus sign is always prepended, so a null sum shows as "-null".
        helper.setText(R.id.tv_money, "-" + item.getTransferAmountSum());
    }
}
