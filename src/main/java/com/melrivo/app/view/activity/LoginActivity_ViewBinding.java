/*
 * Binds LoginActivity's sixteen view fields to the views with matching ids and clears them again
 * on unbind. The one-argument constructor searches the activity window's decor view; the other
 * searches any root it is given. Each lookup is required, so a missing id or a view of another
 * type stops binding with an exception naming the field.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the window's root, so every view from the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // The quoted field description is used only in the error message when the id is missing or has
    // the wrong type.
    target.agreeCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_agree, "field 'agreeCheckBox'", CheckBox.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.guestBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_guest_login, "field 'guestBtnLogin'", Button.class);
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edtUserName'", EditText.class);
    target.edtUserPwd = Utils.findRequiredViewAsType(source, R.id.edt_user_pwd, "field 'edtUserPwd'", EditText.class);
    target.imgPhoneLogin = Utils.findRequiredViewAsType(source, R.id.img_phone_login, "field 'imgPhoneLogin'", ImageView.class);
    target.btnTimeCount = Utils.findRequiredViewAsType(source, R.id.btn_time_count, "field 'btnTimeCount'", TextView.class);
    target.tvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    target.imgLoginType = Utils.findRequiredViewAsType(source, R.id.img_login_type, "field 'imgLoginType'", ImageView.class);
    target.imgPwdType = Utils.findRequiredViewAsType(source, R.id.img_pwd_type, "field 'imgPwdType'", ImageView.class);
    target.imgWeixinLogin = Utils.findRequiredViewAsType(source, R.id.img_weixin_login, "field 'imgWeixinLogin'", ImageView.class);
    target.imgEmailLogin = Utils.findRequiredViewAsType(source, R.id.img_email_login, "field 'imgEmailLogin'", ImageView.class);
    target.leftImageView = Utils.findRequiredViewAsType(source, R.id.action_bar_img_left, "field 'leftImageView'", ImageView.class);
    target.rightTextView = Utils.findRequiredViewAsType(source, R.id.action_bar_right_text, "field 'rightTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'titleTextView'", TextView.class);
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of passing silently; target is cleared first, so the binding
    // no longer refers to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once unbound.
    target.agreeCheckBox = null;
    target.btnLogin = null;
    target.guestBtnLogin = null;
    target.edtUserName = null;
    target.edtUserPwd = null;
    target.imgPhoneLogin = null;
    target.btnTimeCount = null;
    target.tvForgetPwd = null;
    target.imgLoginType = null;
    target.imgPwdType = null;
    target.imgWeixinLogin = null;
    target.imgEmailLogin = null;
    target.leftImageView = null;
    target.rightTextView = null;
    target.titleTextView = null;
    target.tvPrivacy = null;
  }
}
