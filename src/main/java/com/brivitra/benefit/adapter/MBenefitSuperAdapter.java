/*
 * Fills each item_mbenefitsuper row from one RespSuperior.DataBean, which is treated as a superior
 * when its type is 1 and as a referrer otherwise. convert casts the item and passes it to
 * bindSuperior. bindSuperior sets the heading, loads the avatar and role images with Glide, picks
 * the sex icon, and sets up the contact and evaluation buttons. It then writes the role, address,
 * name, age and time texts. All rows share one confirm dialog created in the constructor: a
 * contact tap refills it, and its Sure button calls the bean's phone, while an evaluation tap
 * opens EvaluatedActivity with the bean.
 */
package com.brivitra.benefit.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.design.library.BaseQuickAdapter;
import com.design.library.BaseViewHolder;
import com.brivitra.benefit.R;
import com.brivitra.benefit.activity.oa.EvaluatedActivity;
import com.brivitra.benefit.bean.superior.RespSuperior;
import com.lansaza.common.base.utils.ZkldDateUtil;
import com.lansaza.common.base.utils.ZkldNameUtil;
import com.lansaza.view.dialog.ZKLDDialogSureCancel;

import java.util.List;

public class MBenefitSuperAdapter extends BaseQuickAdapter {

    private Activity mActivity;

    public MBenefitSuperAdapter(List<RespSuperior.DataBean> data,
                                Activity activity) {
        super(R.layout.item_mbenefitsuper, data);
        mActivity = activity;
        dialog = new ZKLDDialogSureCancel(activity);
    }

    /**
     * Built once in the constructor and reused by every row; each contact tap overwrites its
     * title, content and both button listeners, so it always shows and dials the bean of the row
     * tapped last.
     */
    private final ZKLDDialogSureCancel dialog;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindSuperior(helper, (RespSuperior.DataBean) item);
    }

    /**
     * Binds into a row view that RecyclerView may recycle, so each visibility, text and listener
     * that differs between beans is set again here instead of being left over from the previous
     * bean.
     */
    protected void bindSuperior(BaseViewHolder helper, final RespSuperior.DataBean bean) {

        // Only type 1 gets the superior heading; every other value, 0 included, gets the referrer
        // heading.
        if (bean.getType() == 1) {
            helper.setText(R.id.tv_super, "我的上级");
        } else {
            helper.setText(R.id.tv_super, "我的推荐人");
        }

        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        ImageView iv_level = helper.getView(R.id.iv_level);
        RequestOptions options = new RequestOptions()
                .error(R.drawable.icon_avatar)
                .circleCrop();

        // The head picture is appended to a fixed host prefix; a failed load, such as one for a
        // missing picture, shows icon_avatar, and into() replaces any earlier Glide request on
        // this ImageView so a reused row does not end up with the old bean's image.
        Glide.with(mContext)
                .load("http://images.app.example/" + bean.getHeadPicture())
                .apply(options)
                .into(iv_avatar);

        // The role picture is loaded as given, with no prefix, no error image and no crop.
        Glide.with(mContext)
                .load(bean.getRolePicture())
                .into(iv_level);

        // Only the exact text "女" selects the female icon; null, empty or any other value shows
        // the male icon.
        if (!TextUtils.isEmpty(bean.getSex())) {
            if (bean.getSex().equals("女")) {
                helper.setImageResource(R.id.iv_sex, R.drawable._benefit_icon_cus_female);
            } else {
                helper.setImageResource(R.id.iv_sex, R.drawable._benefit_icon_cus_male);
            }
        } else {
            helper.setImageResource(R.id.iv_sex, R.drawable._benefit_icon_cus_male);
        }

        // A null or empty phone hides the contact button; a phone shows it again on a reused row.
        if (TextUtils.isEmpty(bean.getPhone())) {
            helper.getView(R.id.btn_contact).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.btn_contact).setVisibility(View.VISIBLE);
        }

        // Contact visibility was already settled above from the phone alone, so a superior without
        // a phone shows only the evaluation button.
        if (bean.getType() == 1) {
            helper.setText(R.id.btn_evaluation, "去评价");
            // Shown again, because a referrer bound to this row view before hid it.
            helper.getView(R.id.btn_evaluation).setVisibility(View.VISIBLE);
            helper.setText(R.id.btn_contact, "联系TA");

            // Each tap refills the shared dialog before showing it; Cancel only dismisses, and
            // Sure dismisses and then fires ACTION_CALL, which places the call directly instead of
            // opening the dialer.
            helper.getView(R.id.btn_contact).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.setTitle("提示");
                    // The +86 prefix is only in the shown text; the tel: URI below uses getPhone()
                    // unchanged, so a phone of 12345 shows as "+86 12345" but dials "tel:12345".
                    dialog.setContent("是否拨打 " + bean.getUserName() + "的电话" + "\n" + "+86 " + bean.getPhone());
                    dialog.setCancel("取消");
                    dialog.setSure("拨打");
                    dialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.getSureView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + bean.getPhone()));
                            mContext.startActivity(intent);
                        }
                    });
                    dialog.show();
                }
            });

            helper.getView(R.id.btn_evaluation).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, EvaluatedActivity.class);
                    // The bean travels under the key "super", so EvaluatedActivity must read it by
                    // that key; to fit a putExtra overload, DataBean has to be Serializable or
                    // Parcelable.
                    intent.putExtra("super", bean);
                    mContext.startActivity(intent);
                }
            });
        } else {
            helper.setText(R.id.btn_contact, "联系TA");
            // Referrers never see the evaluation button; a listener left from an earlier superior
            // bind stays on the view but cannot be tapped while it is GONE.
            helper.getView(R.id.btn_evaluation).setVisibility(View.GONE);

            helper.getView(R.id.btn_contact).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.setTitle("提示");
                    dialog.setContent("是否拨打 " + bean.getUserName() + "的电话" + "\n" + "+86 " + bean.getPhone());
                    dialog.setCancel("取消");
                    dialog.setSure("拨打");
                    dialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.getSureView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + bean.getPhone()));
                            mContext.startActivity(intent);
                        }
                    });
                    dialog.show();
                }
            });
        }


        // A non-null role name wins even when it is empty; only null falls back to the member role
        // name.
        if (bean.getRoleName() != null) {
            helper.setText(R.id.tv_level, bean.getRoleName());
        } else {
            helper.setText(R.id.tv_level, bean.getMemberRoleName());
        }

        // The view with id tv_time receives the address, and below, tv_phone receives the
        // formatted time.
        String address = ZkldNameUtil.formatAddress("", bean.getProvince(), bean.getCity(), bean.getArea());
        helper.setText(R.id.tv_time, address);
        String name = ZkldNameUtil.getDisplayName(bean.getNickName(), bean.getUserName(), "");
        // Appending "" turns the age into a string for the text setter.
        helper.setText(R.id.tv_name, name)
                .setText(R.id.tv_age, bean.getAge() + "")
                .setText(R.id.tv_phone, ZkldDateUtil.formatDate(bean.getTime(), "yyyy-MM-dd HH:mm:ss"));
    }
}
