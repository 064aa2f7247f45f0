/*
 * Fills each item_mysuperior_content row from one RespSuperior.DataBean, treated as a superior
 * when its type is 1 and as a referrer otherwise. convert casts the item and passes it to
 * bindSuperior. bindSuperior writes the heading into a SuperTextView, loads the avatar and role
 * images with Glide, picks the sex icon and sets the button texts. It attaches contact and
 * evaluation handlers unless a superior's role name is "金宝贝", and then writes the role, address,
 * name, age and time. All rows share one confirm dialog built in the constructor; a contact tap
 * refills it, and its Sure button calls the bean's phone.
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
import com.lansaza.view.common.SuperTextView;
import com.lansaza.view.dialog.ZKLDDialogSureCancel;

import java.util.ArrayList;

public class MySuperiorAdapter extends BaseQuickAdapter {
    
    /**
     * bindSuperior tests getType() against the literal 1, so type 1 is a superior and every other
     * value, 0 included, is a referrer.
     */
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    private RequestOptions avatarOptions;
    private RequestOptions options;

    private Activity mActivity;

    public MySuperiorAdapter(ArrayList<RespSuperior.DataBean> data, Activity activity) {
        super(R.layout.item_mysuperior_content, data);
        mActivity = activity;
        dialog = new ZKLDDialogSureCancel(activity);
    }

    /**
     * Created once in the constructor and shared by every row; each contact tap overwrites its
     * title, content and both button listeners, so it always shows the bean of the row tapped
     * last.
     */
    private ZKLDDialogSureCancel dialog;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindSuperior(helper, (RespSuperior.DataBean) item);
    }

    protected void bindSuperior(BaseViewHolder helper, final RespSuperior.DataBean bean) {
        // The heading lives in a SuperTextView under tv_level_expand and is set through
        // setTitleText, not the holder's setText.
        SuperTextView superTextView = helper.getView(R.id.tv_level_expand);

        if (bean.getType() == 1) {
            superTextView.setTitleText("我的上级");
        } else {
            superTextView.setTitleText("我的推荐人");
        }

        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        ImageView iv_level = helper.getView(R.id.iv_level);
        RequestOptions options = new RequestOptions()
                .error(R.drawable.icon_avatar)
                .circleCrop();

        // A failed avatar load, such as one for a missing head picture, shows icon_avatar; into()
        // replaces any earlier Glide request on this ImageView, so a reused row does not show the
        // old bean's avatar.
        Glide.with(mContext)
                .load("http://images.app.example/" + bean.getHeadPicture())
                .apply(options)
                .into(iv_avatar);

        // The role picture is loaded as given, with no prefix, error image or crop.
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

        //上级显示评价和联系按钮，推荐人只保留联系按钮
        if (bean.getType() == 1) {
            helper.setText(R.id.btn_evaluation, "去评价");
            // Contact and evaluation are set visible here because a row view may be bound to
            // different beans over time.
            helper.getView(R.id.btn_contact).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_evaluation).setVisibility(View.VISIBLE);
            helper.setText(R.id.btn_contact, "联系TA");
            // A superior whose role name is exactly "金宝贝" gets the button texts but no click
            // handlers, so those a reused row held are cleared. Putting the constant first lets a
            // null role name pass without an exception.
            if (!"金宝贝".equals(bean.getRoleName())) {
                // No phone check applies here, so the button stays tappable even when getPhone()
                // is null or empty. Cancel only dismisses, and Sure dismisses and then fires
                // ACTION_CALL, which places the call directly.
                helper.getView(R.id.btn_contact).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.setTitle("提示");
                        // The +86 prefix is only in the shown text; the tel: URI uses getPhone()
                        // unchanged, so 12345 shows as "+86 12345" but dials "tel:12345".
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
            } else {
                helper.getView(R.id.btn_contact).setOnClickListener(null);
            }
            // Same test as for the contact button; a "金宝贝" superior keeps both buttons visible and
            // labelled, but neither reacts to taps.
            if (!"金宝贝".equals(bean.getRoleName())) {
                helper.getView(R.id.btn_evaluation).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, EvaluatedActivity.class);
                        // EvaluatedActivity receives the bean under the key "super"; to fit a
                        // putExtra overload, DataBean has to be Serializable or Parcelable.
                        intent.putExtra("super", bean);
                        mContext.startActivity(intent);
                    }
                });
            } else {
                helper.getView(R.id.btn_evaluation).setOnClickListener(null);
            }
        } else {
            // Unlike in the superior branch, btn_contact's visibility is not set here, and nothing
            // in this adapter hides it. The role-name check does not apply to referrers, so they
            // always get the call handler.
            helper.setText(R.id.btn_contact, "联系TA");
            // A listener left from an earlier superior bind stays on the evaluation button but
            // cannot be tapped while it is GONE.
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
