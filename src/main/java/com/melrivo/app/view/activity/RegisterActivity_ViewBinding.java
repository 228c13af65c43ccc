/*
 * Butter Knife binding for RegisterActivity. The constructor looks up eight views by id and
 * assigns them to the activity's fields, and unbind sets those same fields back to null.
 * findRequiredViewAsType throws, with the field name in the message, if an id is missing or the
 * view has another type. Every bound id must therefore exist in the layout the activity inflates.
 */
package com.melrivo.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The single-argument form searches from the window's decor view, which covers the whole
    // activity layout including the action bar views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edtUserName'", EditText.class);
    target.edtFirstPwd = Utils.findRequiredViewAsType(source, R.id.edt_first_pwd, "field 'edtFirstPwd'", EditText.class);
    target.edtSecondePwd = Utils.findRequiredViewAsType(source, R.id.edt_seconde_pwd, "field 'edtSecondePwd'", EditText.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
    target.leftImageView = Utils.findRequiredViewAsType(source, R.id.action_bar_img_left, "field 'leftImageView'", ImageView.class);
    target.rightTextView = Utils.findRequiredViewAsType(source, R.id.action_bar_right_text, "field 'rightTextView'", TextView.class);
    target.tvRigsterService = Utils.findRequiredViewAsType(source, R.id.tv_rigster_service, "field 'tvRigsterService'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Binding is one-shot: target is cleared before the fields, so calling unbind twice throws
    // rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtUserName = null;
    target.edtFirstPwd = null;
    target.edtSecondePwd = null;
    target.cbAgree = null;
    target.btnRegister = null;
    target.leftImageView = null;
    target.rightTextView = null;
    target.tvRigsterService = null;
  }
}
