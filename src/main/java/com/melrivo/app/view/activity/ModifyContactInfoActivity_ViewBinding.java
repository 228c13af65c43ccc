/*
 * Connects ModifyContactInfoActivity's seven view fields to their views in the layout and clears
 * them again. The constructors look up each id under a root view and assign the typed result to
 * the matching field. unbind later sets those same fields to null and can run only once per
 * binding.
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

public class ModifyContactInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private ModifyContactInfoActivity target;

  @UiThread
  public ModifyContactInfoActivity_ViewBinding(ModifyContactInfoActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyContactInfoActivity_ViewBinding(ModifyContactInfoActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup fail with an exception that quotes
    // the field description given here.
    target.tvBindMethod = Utils.findRequiredViewAsType(source, R.id.tv_information_bind_method, "field 'tvBindMethod'", TextView.class);
    target.edNumber = Utils.findRequiredViewAsType(source, R.id.ed_number, "field 'edNumber'", EditText.class);
    target.btnTimeCount = Utils.findRequiredViewAsType(source, R.id.btn_time_count, "field 'btnTimeCount'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_modify_code, "field 'tvCode'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.edt_info_code, "field 'edCode'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save_contact_info, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyContactInfoActivity target = this.target;
    // A second unbind call throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBindMethod = null;
    target.edNumber = null;
    target.btnTimeCount = null;
    target.tvCode = null;
    target.tvTip = null;
    target.edCode = null;
    target.btnSave = null;
  }
}
