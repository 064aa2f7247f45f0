/*
 * Gives typed access to the migang layout's list and toolbar, plus one bindable adapter variable
 * for the list. Callers set the adapter through the abstract setter, which the concrete subclass
 * implements to record the change and schedule the list update. The getter reads the stored field
 * directly. The inflate and bind overloads mirror each other, and the shorter ones fill in the
 * default binding component.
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
import com.lansaza.view.toolbar.Toolbar;

public abstract class CltbActivityMigangBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter; assigning this field directly sets no dirty bit, so the list
   * would not pick up the change.
   */
  @Bindable
  public RecyclerView.Adapter recyclerAdapter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar titleBar;

  public CltbActivityMigangBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, Toolbar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  /**
   * Implemented by the subclass so that setting the adapter also schedules a binding pass.
   */
  public abstract void setRecyclerAdapter(@Nullable RecyclerView.Adapter recyclerAdapter);

  @Nullable
  public RecyclerView.Adapter getRecyclerAdapter() {
    return recyclerAdapter;
  }

  @NonNull
  public static CltbActivityMigangBinding inflate(@NonNull LayoutInflater inflater) {
    // The shorter overloads pass DataBindingUtil's default component, so only the longer forms
    // choose which component is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CltbActivityMigangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CltbActivityMigangBinding>inflateInternal(inflater, R.layout.cltb_activity_migang, null, false, component);
  }

  @NonNull
  public static CltbActivityMigangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CltbActivityMigangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CltbActivityMigangBinding>inflateInternal(inflater, R.layout.cltb_activity_migang, root, attachToRoot, component);
  }

  public static CltbActivityMigangBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CltbActivityMigangBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for an already inflated view.
    return (CltbActivityMigangBinding)bind(component, view, R.layout.cltb_activity_migang);
  }
}
