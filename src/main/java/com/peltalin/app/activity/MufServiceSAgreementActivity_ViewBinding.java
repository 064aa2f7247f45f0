/*
 * Binds the three view fields of MufServiceSAgreementActivity by id when constructed and sets them
 * to null on unbind; each instance serves one activity and can be unbound once.
 */
package com.peltalin.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltalin.app.R;
import com.peltalin.app.webview.MeWebView;

public class MufServiceSAgreementActivity_ViewBinding implements Unbinder {
  public MufServiceSAgreementActivity target;

  @UiThread
  public MufServiceSAgreementActivity_ViewBinding(MufServiceSAgreementActivity target) {
    // Without an explicit root, lookups start from the window decor view, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MufServiceSAgreementActivity_ViewBinding(MufServiceSAgreementActivity target, View source
  ) {
    this.target = target;

    // Any id that is missing or not of the given type raises an exception naming the field.
    target.mMeWebView = Utils.findRequiredViewAsType(source, R.id.muf_webview, "field 'mMeWebView'", MeWebView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.muf_back, "field 'mImageView'", ImageView.class);
    target.mMufTitle = Utils.findRequiredViewAsType(source, R.id.muf_title, "field 'mMufTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MufServiceSAgreementActivity target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMeWebView = null;
    target.mImageView = null;
    target.mMufTitle = null;
  }
}
