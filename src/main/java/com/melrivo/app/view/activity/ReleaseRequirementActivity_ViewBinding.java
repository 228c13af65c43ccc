/*
 * Fills ReleaseRequirementActivity's twelve view fields by id from a root view and nulls them
 * again on unbind. The one-argument constructor searches the activity's window decor view, while
 * the two-argument one searches any given root. A binding may be unbound once.
 */
package com.melrivo.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;

public class ReleaseRequirementActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks a binding that is already cleared.
   */
  private ReleaseRequirementActivity target;

  /**
   * Binds against the whole window, so the content view must already be in place when this runs.
   */
  @UiThread
  public ReleaseRequirementActivity_ViewBinding(ReleaseRequirementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another type makes Utils throw, so the
   * layout must contain all twelve views with these types.
   */
  @UiThread
  public ReleaseRequirementActivity_ViewBinding(ReleaseRequirementActivity target, View source) {
    this.target = target;

    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_release_requment_region, "field 'tvRegion'", TextView.class);
    target.imgRegionTip = Utils.findRequiredViewAsType(source, R.id.img_region_tip, "field 'imgRegionTip'", ImageView.class);
    target.imgPhoneTip = Utils.findRequiredViewAsType(source, R.id.img_phone_tip, "field 'imgPhoneTip'", ImageView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_release_requment_phone, "field 'edtPhone'", EditText.class);
    target.imgEmailTip = Utils.findRequiredViewAsType(source, R.id.img_email_tip, "field 'imgEmailTip'", ImageView.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_release_requment_email, "field 'edtEmail'", EditText.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.imgTitleTip = Utils.findRequiredViewAsType(source, R.id.img_title_tip, "field 'imgTitleTip'", ImageView.class);
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_release_requment_title, "field 'edtTitle'", EditText.class);
    target.btnSaveRequirement = Utils.findRequiredViewAsType(source, R.id.btn_save_requirement, "field 'btnSaveRequirement'", Button.class);
    target.edtDetail = Utils.findRequiredViewAsType(source, R.id.edt_detail, "field 'edtDetail'", EditText.class);
  }

  /**
   * Clears target before the fields, so a second call throws IllegalStateException instead of
   * nulling twice; afterwards the activity's view fields are all null and must not be touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReleaseRequirementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRegion = null;
    target.imgRegionTip = null;
    target.imgPhoneTip = null;
    target.edtPhone = null;
    target.imgEmailTip = null;
    target.edtEmail = null;
    target.tvTimeEnd = null;
    target.tvTimeStart = null;
    target.imgTitleTip = null;
    target.edtTitle = null;
    target.btnSaveRequirement = null;
    target.edtDetail = null;
  }
}
