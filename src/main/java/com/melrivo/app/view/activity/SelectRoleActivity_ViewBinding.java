/*
 * Connects SelectRoleActivity's eleven view fields to the views in its layout and releases them
 * again. The one-argument constructor searches from the window's decor view. The two-argument one
 * looks up each id under the given view, and findRequiredViewAsType throws if a view is missing or
 * has another type, naming the quoted field in its message. unbind nulls every field and throws if
 * the bindings were already cleared.
 */
package com.melrivo.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;

public class SelectRoleActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards is how a repeated unbind is detected.
   */
  private SelectRoleActivity target;

  @UiThread
  public SelectRoleActivity_ViewBinding(SelectRoleActivity target) {
    // The decor view is the root of the whole window, so all ids in the activity's layout are
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRoleActivity_ViewBinding(SelectRoleActivity target, View source) {
    this.target = target;

    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_login_type_one, "field 'llOne'", LinearLayout.class);
    target.tvSupplierContent = Utils.findRequiredViewAsType(source, R.id.tv_supplier_content, "field 'tvSupplierContent'", TextView.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_login_type_two, "field 'llTwo'", LinearLayout.class);
    target.tvNomalUserContent = Utils.findRequiredViewAsType(source, R.id.tv_nomal_user_content, "field 'tvNomalUserContent'", TextView.class);
    target.rdgFlash = Utils.findRequiredViewAsType(source, R.id.rdg_flash, "field 'rdgFlash'", RadioGroup.class);
    target.rbEn = Utils.findRequiredViewAsType(source, R.id.rb_en, "field 'rbEn'", RadioButton.class);
    target.rbZh = Utils.findRequiredViewAsType(source, R.id.rb_zh, "field 'rbZh'", RadioButton.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'relativeLayout'", RelativeLayout.class);
    target.lrTextView = Utils.findRequiredViewAsType(source, R.id.tv_select_lr, "field 'lrTextView'", TextView.class);
    target.tvNomal = Utils.findRequiredViewAsType(source, R.id.tv_nomal, "field 'tvNomal'", TextView.class);
    target.tvSupp = Utils.findRequiredViewAsType(source, R.id.tv_supp, "field 'tvSupp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRoleActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so code touching them
    // afterwards fails with a NullPointerException.
    target.llOne = null;
    target.tvSupplierContent = null;
    target.llTwo = null;
    target.tvNomalUserContent = null;
    target.rdgFlash = null;
    target.rbEn = null;
    target.rbZh = null;
    target.relativeLayout = null;
    target.lrTextView = null;
    target.tvNomal = null;
    target.tvSupp = null;
  }
}
