/*
 * Butter Knife view binding for SendRedPActivity: the constructors look up each view by id under a
 * root view and assign it to the activity's package-visible fields. unbind clears those fields and
 * the stored target.
 */
package com.brivitra.jksh.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitra.jksh.R;

public class SendRedPActivity_ViewBinding implements Unbinder {
  private SendRedPActivity target;

  @UiThread
  public SendRedPActivity_ViewBinding(SendRedPActivity target) {
    // With no explicit root, it searches the activity window's decor view, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendRedPActivity_ViewBinding(SendRedPActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view id is missing from the layout or has a different
    // type, so every field listed here must exist in activity_send_redp.
    target.tv_redp_tb = Utils.findRequiredViewAsType(source, R.id.tv_redp_tb, "field 'tv_redp_tb'", TextView.class);
    target.edt_envelope = Utils.findRequiredViewAsType(source, R.id.edt_envelope, "field 'edt_envelope'", EditText.class);
    target.edit_tb = Utils.findRequiredViewAsType(source, R.id.edit_tb, "field 'edit_tb'", EditText.class);
    target.tv_tb = Utils.findRequiredViewAsType(source, R.id.tv_tb, "field 'tv_tb'", TextView.class);
    target.btn_send = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btn_send'", Button.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_gtb = Utils.findRequiredViewAsType(source, R.id.tv_gtb, "field 'tv_gtb'", TextView.class);
    target.ll_group = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'll_group'", RelativeLayout.class);
    target.edit_count = Utils.findRequiredViewAsType(source, R.id.edit_count, "field 'edit_count'", EditText.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_tb_t = Utils.findRequiredViewAsType(source, R.id.tv_tb_t, "field 'tv_tb_t'", TextView.class);
    target.tv_gtb_ = Utils.findRequiredViewAsType(source, R.id.tv_gtb_, "field 'tv_gtb_'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendRedPActivity target = this.target;
    // A second unbind call fails here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view hierarchy after unbinding.
    target.tv_redp_tb = null;
    target.edt_envelope = null;
    target.edit_tb = null;
    target.tv_tb = null;
    target.btn_send = null;
    target.tv_count = null;
    target.tv_gtb = null;
    target.ll_group = null;
    target.edit_count = null;
    target.tv_cancel = null;
    target.tv_tb_t = null;
    target.tv_gtb_ = null;
  }
}
