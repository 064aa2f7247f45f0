/*
 * Binds ResetPwdActivity's two password fields and confirm button to their views by id, after the
 * base class binds its own, and clears them again in unbind.
 */
package com.peltalin.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.peltalin.app.R;
import com.peltalin.app.base.BaseTBActivity_ViewBinding;

public class ResetPwdActivity_ViewBinding extends BaseTBActivity_ViewBinding {
  private ResetPwdActivity target;

  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    // With no root given, views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.edt_pwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edt_pwd'", EditText.class);
    target.edt_confrimpwd = Utils.findRequiredViewAsType(source, R.id.edt_confrimpwd, "field 'edt_confrimpwd'", EditText.class);
    target.btn_comfirm = Utils.findRequiredViewAsType(source, R.id.btn_comfirm, "field 'btn_comfirm'", Button.class);
  }

  @Override
  public void unbind() {
    ResetPwdActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_pwd = null;
    target.edt_confrimpwd = null;
    target.btn_comfirm = null;

    super.unbind();
  }
}
