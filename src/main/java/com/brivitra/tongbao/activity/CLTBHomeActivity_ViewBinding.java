/*
 * Binds the home activity's bottom tab layout to its field when constructed and clears that field
 * on unbind.
 */
package com.brivitra.tongbao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitra.tongbao.R;

public class CLTBHomeActivity_ViewBinding implements Unbinder {
  private CLTBHomeActivity target;

  @UiThread
  public CLTBHomeActivity_ViewBinding(CLTBHomeActivity target) {
    // The single-argument form searches from the window's decor view, so the whole activity layout
    // is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CLTBHomeActivity_ViewBinding(CLTBHomeActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.bottom_tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CLTBHomeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
  }
}
