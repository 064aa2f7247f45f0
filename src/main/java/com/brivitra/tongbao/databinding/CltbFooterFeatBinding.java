/*
 * Declares the typed handle for the cltb_footer_feat layout: public final fields expose the
 * buttons, layouts, text views and pager found in the inflated view tree, and @Bindable fields
 * hold the seven variables the layout is bound to. Callers get an instance through the static
 * inflate or bind methods, which hand the layout id to the data binding runtime so it can build
 * the concrete subclass. That subclass implements the abstract setters, storing each value and,
 * for the variables the layout reads, scheduling a rebind. The getters only read back the stored
 * fields, so each returns null until its setter has run.
 */
package com.brivitra.tongbao.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivitra.tongbao.R;
import com.brivitra.tongbao.home.bean.RespHomeAaccounts;
import com.brivitra.tongbao.home.fragment.CLTBHomeFragment;
import com.lansaza.view.pagerView.LoopPagerView;

/**
 * Abstract so the view fields can be final and filled once by the constructor, while all setter
 * behaviour is left to a subclass.
 */
public abstract class CltbFooterFeatBinding extends ViewDataBinding {
  @NonNull
  public final Button goodsButton;

  @NonNull
  public final Button maibaoTopupButton;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final Button topupButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout tongbaoLayout;

  @NonNull
  public final RelativeLayout maibaoLayout;

  @NonNull
  public final RelativeLayout eduLayout;

  @NonNull
  public final RelativeLayout xianjinLayout;

  @NonNull
  public final TextView couponLabelText;

  @NonNull
  public final TextView eduIntegerText;

  @NonNull
  public final TextView eduDecimalText;

  @NonNull
  public final TextView maibaoIntegerText;

  @NonNull
  public final TextView maibaoDecimalText;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tongbaoIntegerText;

  @NonNull
  public final TextView tongbaoDecimalText;

  @NonNull
  public final TextView xianjinIntegerText;

  @NonNull
  public final TextView xianjinDecimalText;

  @NonNull
  public final LoopPagerView viewPager;

  /**
   * Backing fields for the bindable variables; they are public so the subclass and the getters
   * share them, and none holds a value until its setter runs.
   */
  @Bindable
  public RespHomeAaccounts mAccounts;

  @Bindable
  public Boolean mClickable;

  @Bindable
  public String mCoupon;

  @Bindable
  public String mCouponContent;

  @Bindable
  public Boolean mIsCoupon;

  /**
   * The subclass calls this fragment's launch and format methods for clicks and balance text, and
   * skips those calls while it is null.
   */
  @Bindable
  public CLTBHomeFragment mItemEventHandler;

  @Bindable
  public Boolean mShowCartoon;

  /**
   * Takes views the subclass has already pulled from the inflated tree; _localFieldCount tells the
   * base class how many observable fields it tracks, and the subclass passes 0.
   */
  public CltbFooterFeatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button goodsButton, Button maibaoTopupButton, Button buyButton, Button topupButton,
      ImageView iconImage, RelativeLayout tongbaoLayout, RelativeLayout maibaoLayout,
      RelativeLayout eduLayout, RelativeLayout xianjinLayout, TextView couponLabelText,
      TextView eduIntegerText, TextView eduDecimalText, TextView maibaoIntegerText,
      TextView maibaoDecimalText, TextView msgText, TextView titleText, TextView tongbaoIntegerText,
      TextView tongbaoDecimalText, TextView xianjinIntegerText, TextView xianjinDecimalText,
      LoopPagerView viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsButton = goodsButton;
    this.maibaoTopupButton = maibaoTopupButton;
    this.buyButton = buyButton;
    this.topupButton = topupButton;
    this.iconImage = iconImage;
    this.tongbaoLayout = tongbaoLayout;
    this.maibaoLayout = maibaoLayout;
    this.eduLayout = eduLayout;
    this.xianjinLayout = xianjinLayout;
    this.couponLabelText = couponLabelText;
    this.eduIntegerText = eduIntegerText;
    this.eduDecimalText = eduDecimalText;
    this.maibaoIntegerText = maibaoIntegerText;
    this.maibaoDecimalText = maibaoDecimalText;
    this.msgText = msgText;
    this.titleText = titleText;
    this.tongbaoIntegerText = tongbaoIntegerText;
    this.tongbaoDecimalText = tongbaoDecimalText;
    this.xianjinIntegerText = xianjinIntegerText;
    this.xianjinDecimalText = xianjinDecimalText;
    this.viewPager = viewPager;
  }

  /**
   * Abstract so the subclass can pair storing the value with its dirty flag and a rebind request;
   * getAccounts just returns what was stored.
   */
  public abstract void setAccounts(@Nullable RespHomeAaccounts accounts);

  @Nullable
  public RespHomeAaccounts getAccounts() {
    return mAccounts;
  }

  public abstract void setClickable(@Nullable Boolean clickable);

  @Nullable
  public Boolean getClickable() {
    return mClickable;
  }

  public abstract void setCoupon(@Nullable String coupon);

  @Nullable
  public String getCoupon() {
    return mCoupon;
  }

  public abstract void setCouponContent(@Nullable String couponContent);

  @Nullable
  public String getCouponContent() {
    return mCouponContent;
  }

  public abstract void setIsCoupon(@Nullable Boolean isCoupon);

  @Nullable
  public Boolean getIsCoupon() {
    return mIsCoupon;
  }

  public abstract void setItemEventHandler(@Nullable CLTBHomeFragment itemEventHandler);

  @Nullable
  public CLTBHomeFragment getItemEventHandler() {
    return mItemEventHandler;
  }

  public abstract void setShowCartoon(@Nullable Boolean showCartoon);

  @Nullable
  public Boolean getShowCartoon() {
    return mShowCartoon;
  }

  /**
   * Inflates with the default binding component; attachToRoot keeps LayoutInflater's meaning, so
   * with a null root the view comes back unattached.
   */
  @NonNull
  public static CltbFooterFeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload taking an explicit component object; passing R.layout.cltb_footer_feat is what tells
   * the runtime which binding class to build.
   */
  @Deprecated
  @NonNull
  public static CltbFooterFeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CltbFooterFeatBinding>inflateInternal(inflater, R.layout.cltb_footer_feat, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, for callers that add the root view themselves.
   */
  @NonNull
  public static CltbFooterFeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CltbFooterFeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CltbFooterFeatBinding>inflateInternal(inflater, R.layout.cltb_footer_feat, null, false, component);
  }

  /**
   * Binds an already inflated view, which has to be the root of the cltb_footer_feat layout since
   * that id is what the runtime binds against.
   */
  public static CltbFooterFeatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CltbFooterFeatBinding bind(@NonNull View view, @Nullable Object component) {
    return (CltbFooterFeatBinding)bind(component, view, R.layout.cltb_footer_feat);
  }
}
