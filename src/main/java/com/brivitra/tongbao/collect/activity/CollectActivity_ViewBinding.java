/*
 * Connects the tv_setamount view of a CollectActivity to its click method through a debouncing
 * listener. It keeps that view so unbind can detach the listener later. Build one instance per
 * activity view tree, and call unbind only once.
 */
package com.brivitra.tongbao.collect.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivitra.tongbao.R;

public class CollectActivity_ViewBinding implements Unbinder {
  public CollectActivity target;

  public View setAmountView;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_setamount, "method 'click'");
    setAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectActivity target = this.target;
    if (target == null) {
      // A second unbind call ends here, because the first call cleared target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    setAmountView.setOnClickListener(null);
    setAmountView = null;
  }
}
