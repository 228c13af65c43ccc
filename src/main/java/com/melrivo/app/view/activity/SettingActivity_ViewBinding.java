/*
 * Connects SettingActivity's six view fields to the views with matching ids, and clears them again
 * later. The one-argument constructor searches the activity's decor view, while the other accepts
 * any root. unbind nulls every field and may run only once per binding.
 */
package com.melrivo.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the whole window as the search root, so ids anywhere in the activity's layout resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing under source or the
    // view has another type.
    target.llClearCache = Utils.findRequiredViewAsType(source, R.id.ll_setting_clear_cache, "field 'llClearCache'", LinearLayout.class);
    target.llVersionUpdate = Utils.findRequiredViewAsType(source, R.id.ll_setting_version_update, "field 'llVersionUpdate'", LinearLayout.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_setting_cache, "field 'tvCache'", TextView.class);
    target.llModifyBaseinfo = Utils.findRequiredViewAsType(source, R.id.ll_setting_modify_baseinfo, "field 'llModifyBaseinfo'", LinearLayout.class);
    target.btnQuit = Utils.findRequiredViewAsType(source, R.id.btn_quit, "field 'btnQuit'", Button.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_privacy_agree, "field 'tvAgree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llClearCache = null;
    target.llVersionUpdate = null;
    target.tvCache = null;
    target.llModifyBaseinfo = null;
    target.btnQuit = null;
    target.tvAgree = null;
  }
}
