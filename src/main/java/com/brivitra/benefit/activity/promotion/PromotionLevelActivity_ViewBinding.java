/*
 * ButterKnife binding that looks up the recycler and easylayout views inside the source view,
 * assigns them to the activity's fields, and nulls them again on unbind before the base class
 * unbinds its own fields. A second call to unbind throws IllegalStateException, because the
 * activity reference is cleared the first time.
 */
package com.brivitra.benefit.activity.promotion;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brivitra.benefit.R;
import com.brivitra.benefit.base.BaseTBActivity_ViewBinding;
import com.lansaza.view.refreshload.EasyRefreshLayout;

public class PromotionLevelActivity_ViewBinding extends BaseTBActivity_ViewBinding {
  private PromotionLevelActivity activity;

  @UiThread
  public PromotionLevelActivity_ViewBinding(PromotionLevelActivity activity) {
    // Uses the window's decor view as the root in which both ids are searched.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PromotionLevelActivity_ViewBinding(PromotionLevelActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    activity.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PromotionLevelActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");

    this.activity = null;

    activity.recyclerView = null;
    activity.easylayout = null;

    super.unbind();
  }
}
