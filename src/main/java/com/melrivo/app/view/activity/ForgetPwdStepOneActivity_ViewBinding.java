/*
 * Binds the phone field, code field, next button and countdown text of the first password-recovery
 * screen into the activity's fields by view id, and clears them on unbind. Each lookup is
 * required, so a layout without one of these ids fails while the binding is built; the
 * one-argument form searches the window's decor view.
 */
package com.melrivo.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;

public class ForgetPwdStepOneActivity_ViewBinding implements Unbinder {
  private ForgetPwdStepOneActivity target;

  @UiThread
  public ForgetPwdStepOneActivity_ViewBinding(ForgetPwdStepOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdStepOneActivity_ViewBinding(ForgetPwdStepOneActivity target, View source) {
    this.target = target;

    target.edtUserPhone = Utils.findRequiredViewAsType(source, R.id.edt_user_phone, "field 'edtUserPhone'", EditText.class);
    target.edtUserCode = Utils.findRequiredViewAsType(source, R.id.edt_user_message_code, "field 'edtUserCode'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btnNext'", Button.class);
    target.btnTimeCount = Utils.findRequiredViewAsType(source, R.id.btn_time_count, "field 'btnTimeCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdStepOneActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws here rather than touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtUserPhone = null;
    target.edtUserCode = null;
    target.btnNext = null;
    target.btnTimeCount = null;
  }
}
