/*
 * Declares the binding for the cltb_fragment_cltbhome layout. It exposes the layout's RecyclerView
 * and three bindable variables: a RecyclerView adapter, an AccountModel and a CouPanModel. Their
 * setters are abstract, so a subclass decides how each assignment reaches the views. The static
 * factories without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads. Those overloads call ViewDataBinding's inflateInternal or bind with this
 * layout's resource id, so each factory path ends in a binding for this one layout.
 */
package com.brivitra.tongbao.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivitra.tongbao.R;
import com.brivitra.tongbao.home.viewmodel.AccountModel;
import com.brivitra.tongbao.home.viewmodel.CouPanModel;

public abstract class CltbFragmentCltbhomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public RecyclerView.Adapter mRecyclerAdapter;

  @Bindable
  public AccountModel mAccountModel;

  @Bindable
  public CouPanModel mCouPanModel;

  /**
   * The subclass finds the RecyclerView in its mapped bindings array and passes it in here, so the
   * field is set before any binding pass runs.
   */
  public CltbFragmentCltbhomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Only the subclass knows whether an assignment should mark the view dirty and schedule a
   * rebind.
   */
  public abstract void setRecyclerAdapter(@Nullable RecyclerView.Adapter recyclerAdapter);

  @Nullable
  public RecyclerView.Adapter getRecyclerAdapter() {
    return mRecyclerAdapter;
  }

  public abstract void setAccountModel(@Nullable AccountModel accountModel);

  @Nullable
  public AccountModel getAccountModel() {
    return mAccountModel;
  }

  public abstract void setCouPanModel(@Nullable CouPanModel couPanModel);

  @Nullable
  public CouPanModel getCouPanModel() {
    return mCouPanModel;
  }

  /**
   * With attachToRoot false, root is used only for layout parameters and the new view is not added
   * to it.
   */
  @NonNull
  public static CltbFragmentCltbhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CltbFragmentCltbhomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unlike the inflate factories, this one is not marked NonNull.
   */
  public static CltbFragmentCltbhomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CltbFragmentCltbhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CltbFragmentCltbhomeBinding>inflateInternal(inflater, R.layout.cltb_fragment_cltbhome, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CltbFragmentCltbhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CltbFragmentCltbhomeBinding>inflateInternal(inflater, R.layout.cltb_fragment_cltbhome, null, false, component);
  }

  @Deprecated
  public static CltbFragmentCltbhomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from cltb_fragment_cltbhome.
    return (CltbFragmentCltbhomeBinding)bind(component, view, R.layout.cltb_fragment_cltbhome);
  }
}
