/*
 * Declares the binding for the cltb_header_home layout. It exposes one RecyclerView and one
 * bindable adapter variable, and an abstract setter lets a subclass install that adapter on the
 * view. The convenience factories pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads inflate or bind against the cltb_header_home resource id, so every
 * factory yields a binding for that layout.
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

public abstract class CltbHeaderHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the adapter most recently assigned, which can differ from the one on the view until the
   * next binding pass runs.
   */
  @Bindable
  public RecyclerView.Adapter mRecyclerAdapter;

  /**
   * The subclass passes the RecyclerView it found in its bindings array, so the field is non-null
   * once construction finishes.
   */
  public CltbHeaderHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * The subclass marks the adapter dirty and schedules a rebind.
   */
  public abstract void setRecyclerAdapter(@Nullable RecyclerView.Adapter recyclerAdapter);

  @Nullable
  public RecyclerView.Adapter getRecyclerAdapter() {
    return mRecyclerAdapter;
  }

  @NonNull
  public static CltbHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies only layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CltbHeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CltbHeaderHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CltbHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null component falls back to no custom binding adapters.
    return ViewDataBinding.<CltbHeaderHomeBinding>inflateInternal(inflater, R.layout.cltb_header_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CltbHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CltbHeaderHomeBinding>inflateInternal(inflater, R.layout.cltb_header_home, null, false, component);
  }

  @Deprecated
  public static CltbHeaderHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from cltb_header_home.
    return (CltbHeaderHomeBinding)bind(component, view, R.layout.cltb_header_home);
  }
}
