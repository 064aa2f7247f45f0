/*
 * Declares the binding for the cltb_header_migang layout. It exposes a single LinearLayout and
 * three bindable variables: a RespMiGangSum data object, a MiGangActivity used as the event
 * handler, and a MiGangModel. All three setters are abstract, so a subclass decides how each value
 * reaches the view. As in the other bindings, the default-component factories forward to
 * deprecated overloads that inflate or bind using the cltb_header_migang resource id.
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
import com.brivitra.tongbao.migang.activity.MiGangActivity;
import com.brivitra.tongbao.migang.bean.RespMiGangSum;
import com.brivitra.tongbao.migang.viewmodel.MiGangModel;

public abstract class CltbHeaderMigangBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMiGang;

  /**
   * Holds the last value passed to setData. The getter returns this field, not anything read back
   * from the view.
   */
  @Bindable
  public RespMiGangSum mData;

  @Bindable
  public MiGangActivity mItemEventHandler;

  @Bindable
  public MiGangModel mMiGangModel;

  /**
   * The subclass supplies llMiGang from its mapped views, so the field is set before any binding
   * pass.
   */
  public CltbHeaderMigangBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMiGang) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMiGang = llMiGang;
  }

  /**
   * Each setter is abstract, so whether assigning a value triggers a rebind depends on the
   * subclass.
   */
  public abstract void setData(@Nullable RespMiGangSum data);

  @Nullable
  public RespMiGangSum getData() {
    return mData;
  }

  public abstract void setItemEventHandler(@Nullable MiGangActivity itemEventHandler);

  @Nullable
  public MiGangActivity getItemEventHandler() {
    return mItemEventHandler;
  }

  public abstract void setMiGangModel(@Nullable MiGangModel miGangModel);

  @Nullable
  public MiGangModel getMiGangModel() {
    return mMiGangModel;
  }

  @NonNull
  public static CltbHeaderMigangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CltbHeaderMigangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unlike the inflate factories, this one is not marked NonNull.
   */
  public static CltbHeaderMigangBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CltbHeaderMigangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null component falls back to no custom binding adapters.
    return ViewDataBinding.<CltbHeaderMigangBinding>inflateInternal(inflater, R.layout.cltb_header_migang, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CltbHeaderMigangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CltbHeaderMigangBinding>inflateInternal(inflater, R.layout.cltb_header_migang, null, false, component);
  }

  @Deprecated
  public static CltbHeaderMigangBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from cltb_header_migang.
    return (CltbHeaderMigangBinding)bind(component, view, R.layout.cltb_header_migang);
  }
}
