/*
 * Gives typed access to the transfer layout's list, refresh container and toolbar, plus three
 * bindable variables: an account model, a list adapter and a transfer model. Each variable has a
 * public field, a concrete getter that returns it and an abstract setter the subclass implements.
 * In the concrete subclass only the adapter setter schedules a rebind. The static inflate and bind
 * overloads all target the same layout, and the shorter ones supply the default binding component.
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
import com.brivitra.tongbao.transfer.viewmodel.AccountModel;
import com.brivitra.tongbao.transfer.viewmodel.TransferModel;
import com.lansaza.ui.refresh.layout.SmartRefreshLayout;
import com.lansaza.view.toolbar.Toolbar;

public abstract class CltbActivityTransferBinding extends ViewDataBinding {
  /**
   * Read back by getAccountModel; no binding pass in the concrete subclass reads this field.
   */
  @Bindable
  public AccountModel accountModel;

  @Bindable
  public RecyclerView.Adapter recyclerAdapter;

  @Bindable
  public TransferModel transferModel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar titleBar;

  /**
   * Views arrive already located and are kept in final fields, so they cannot change after
   * construction; _localFieldCount goes straight to ViewDataBinding.
   */
  public CltbActivityTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, Toolbar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  public abstract void setAccountModel(@Nullable AccountModel accountModel);

  @Nullable
  public AccountModel getAccountModel() {
    return accountModel;
  }

  public abstract void setRecyclerAdapter(@Nullable RecyclerView.Adapter recyclerAdapter);

  @Nullable
  public RecyclerView.Adapter getRecyclerAdapter() {
    return recyclerAdapter;
  }

  /**
   * Implemented by the subclass, where setting this model only stores it and marks nothing dirty.
   */
  public abstract void setTransferModel(@Nullable TransferModel transferModel);

  @Nullable
  public TransferModel getTransferModel() {
    return transferModel;
  }

  @NonNull
  public static CltbActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CltbActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated tree is returned without a parent.
    return ViewDataBinding.<CltbActivityTransferBinding>inflateInternal(inflater, R.layout.cltb_activity_transfer, null, false, component);
  }

  @NonNull
  public static CltbActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CltbActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CltbActivityTransferBinding>inflateInternal(inflater, R.layout.cltb_activity_transfer, root, attachToRoot, component);
  }

  public static CltbActivityTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CltbActivityTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for an already inflated view.
    return (CltbActivityTransferBinding)bind(component, view, R.layout.cltb_activity_transfer);
  }
}
