/*
 * Fills BindUserActivity's six view fields by id from the given root, checking that each view
 * exists and has the declared type, and clears them again in unbind. The one-argument constructor
 * uses the activity window's decor view as root, so the content view must already be set or the
 * lookups fail.
 */
package com.melrivo.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;

public class BindUserActivity_ViewBinding implements Unbinder {
  private BindUserActivity target;

  @UiThread
  public BindUserActivity_ViewBinding(BindUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindUserActivity_ViewBinding(BindUserActivity target, View source) {
    this.target = target;

    target.bindRadGroup = Utils.findRequiredViewAsType(source, R.id.rg_bind_method, "field 'bindRadGroup'", RadioGroup.class);
    target.tvInformationBindMethod = Utils.findRequiredViewAsType(source, R.id.tv_information_bind_method, "field 'tvInformationBindMethod'", TextView.class);
    target.edNumber = Utils.findRequiredViewAsType(source, R.id.ed_number, "field 'edNumber'", EditText.class);
    // btnTimeCount is bound as a TextView, matching the activity's field, so the layout view only
    // needs to be a TextView or a subclass.
    target.btnTimeCount = Utils.findRequiredViewAsType(source, R.id.btn_time_count, "field 'btnTimeCount'", TextView.class);
    target.edtInfoCode = Utils.findRequiredViewAsType(source, R.id.edt_info_code, "field 'edtInfoCode'", EditText.class);
    target.btnBind = Utils.findRequiredViewAsType(source, R.id.btn_bind, "field 'btnBind'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindUserActivity target = this.target;
    // Nulling target right after this check makes unbind one-shot: a repeat call throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindRadGroup = null;
    target.tvInformationBindMethod = null;
    target.edNumber = null;
    target.btnTimeCount = null;
    target.edtInfoCode = null;
    target.btnBind = null;
  }
}
