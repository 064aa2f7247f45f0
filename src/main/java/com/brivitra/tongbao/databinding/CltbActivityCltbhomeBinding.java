/*
 * Gives typed access to the home layout, exposing its bottom bar and its fragment-container frame
 * as fields. All static inflate and bind entry points resolve to the same layout resource. The
 * shorter overloads supply DataBindingUtil's default component and delegate to the longer ones.
 * Concrete construction is left to the subclass, which receives the views from the library's
 * internal inflate and bind calls.
 */
package com.brivitra.tongbao.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brivitra.tongbao.R;
import com.lansaza.view.bottomBar.BottomBarLayout;

public abstract class CltbActivityCltbhomeBinding extends ViewDataBinding {
  @NonNull
  public final BottomBarLayout bottomBar;

  @NonNull
  public final FrameLayout homeContainer;

  /**
   * The views are passed in already located and stored in final fields, so they stay fixed for the
   * life of the binding; _localFieldCount goes unchanged to ViewDataBinding.
   */
  public CltbActivityCltbhomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomBarLayout bottomBar, FrameLayout homeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.homeContainer = homeContainer;
  }

  @NonNull
  public static CltbActivityCltbhomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CltbActivityCltbhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view is returned without a parent.
    return ViewDataBinding.<CltbActivityCltbhomeBinding>inflateInternal(inflater, R.layout.cltb_activity_cltbhome, null, false, component);
  }

  @NonNull
  public static CltbActivityCltbhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CltbActivityCltbhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CltbActivityCltbhomeBinding>inflateInternal(inflater, R.layout.cltb_activity_cltbhome, root, attachToRoot, component);
  }

  public static CltbActivityCltbhomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CltbActivityCltbhomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for an already inflated view.
    return (CltbActivityCltbhomeBinding)bind(component, view, R.layout.cltb_activity_cltbhome);
  }
}
