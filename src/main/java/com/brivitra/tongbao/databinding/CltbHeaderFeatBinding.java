/*
 * Declares the binding for the cltb_header_feat layout. It holds four LinearLayout entries (pay,
 * payment, recharge and transfer) and one bindable CLTBHomeFragment that serves as the click
 * handler. Its abstract setter leaves click wiring to a subclass. As in the other bindings here,
 * the convenience factories pass the default component to deprecated overloads, which inflate or
 * bind using the cltb_header_feat resource id.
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
import android.widget.LinearLayout;

import com.brivitra.tongbao.R;
import com.brivitra.tongbao.home.fragment.CLTBHomeFragment;

public abstract class CltbHeaderFeatBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llPayment;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final LinearLayout llTransfer;

  /**
   * The fragment stored here is what click callbacks call into, so it must be set before taps on
   * the header can do anything.
   */
  @Bindable
  public CLTBHomeFragment mItemEventHandler;

  /**
   * The views must be passed in exactly this order. The subclass takes them from different slots
   * of its bindings array.
   */
  public CltbHeaderFeatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPay, LinearLayout llPayment, LinearLayout llRecharge,
      LinearLayout llTransfer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPay = llPay;
    this.llPayment = llPayment;
    this.llRecharge = llRecharge;
    this.llTransfer = llTransfer;
  }

  /**
   * The subclass records the change and requests a rebind.
   */
  public abstract void setItemEventHandler(@Nullable CLTBHomeFragment itemEventHandler);

  @Nullable
  public CLTBHomeFragment getItemEventHandler() {
    return mItemEventHandler;
  }

  @NonNull
  public static CltbHeaderFeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CltbHeaderFeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CltbHeaderFeatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CltbHeaderFeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null component falls back to no custom binding adapters.
    return ViewDataBinding.<CltbHeaderFeatBinding>inflateInternal(inflater, R.layout.cltb_header_feat, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CltbHeaderFeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CltbHeaderFeatBinding>inflateInternal(inflater, R.layout.cltb_header_feat, null, false, component);
  }

  @Deprecated
  public static CltbHeaderFeatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from cltb_header_feat.
    return (CltbHeaderFeatBinding)bind(component, view, R.layout.cltb_header_feat);
  }
}
