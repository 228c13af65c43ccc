/*
 * Binds the two new-password fields and the finish button of the second password-recovery screen
 * into the activity's fields by view id, and clears them on unbind. Each lookup is required, so a
 * missing id fails while the binding is built; the one-argument form searches the window's decor
 * view.
 */
package com.melrivo.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;

public class ForgetPwdStepTwoActivity_ViewBinding implements Unbinder {
  private ForgetPwdStepTwoActivity target;

  @UiThread
  public ForgetPwdStepTwoActivity_ViewBinding(ForgetPwdStepTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdStepTwoActivity_ViewBinding(ForgetPwdStepTwoActivity target, View source) {
    this.target = target;

    target.edtNewPwd = Utils.findRequiredViewAsType(source, R.id.edt_new_pwd, "field 'edtNewPwd'", EditText.class);
    target.edtNewPwdAgain = Utils.findRequiredViewAsType(source, R.id.edt_new_pwd_again, "field 'edtNewPwdAgain'", EditText.class);
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdStepTwoActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNewPwd = null;
    target.edtNewPwdAgain = null;
    target.btnFinish = null;
  }
}
