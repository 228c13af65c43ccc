/*
 * Fills RequirementDetailActivity's fourteen view fields by id from a root view and clears them on
 * unbind. The one-argument constructor uses the activity window's decor view as the root. Each
 * field must resolve to a view of the stated class, and a binding can be unbound only once.
 */
package com.melrivo.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;

public class RequirementDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind depends on this.
   */
  private RequirementDetailActivity target;

  /**
   * Searching the decor view covers the whole window, so the content view must already be in
   * place.
   */
  @UiThread
  public RequirementDetailActivity_ViewBinding(RequirementDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view not of the requested class, makes findRequiredViewAsType throw, naming
   * the field given in the message string.
   */
  @UiThread
  public RequirementDetailActivity_ViewBinding(RequirementDetailActivity target, View source) {
    this.target = target;

    // frameLayout and relativeLayout are the pair that initViews hands to addErrorViews.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'frameLayout'", FrameLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'relativeLayout'", RelativeLayout.class);
    target.tvRequirementTitle = Utils.findRequiredViewAsType(source, R.id.tv_requirement_title, "field 'tvRequirementTitle'", TextView.class);
    target.tvRequirementRemark = Utils.findRequiredViewAsType(source, R.id.tv_requirement_remark, "field 'tvRequirementRemark'", TextView.class);
    target.tvRequirementDate = Utils.findRequiredViewAsType(source, R.id.tv_requirement_date, "field 'tvRequirementDate'", TextView.class);
    target.tvRequirementReleaseNumber = Utils.findRequiredViewAsType(source, R.id.tv_requirement_release_number, "field 'tvRequirementReleaseNumber'", TextView.class);
    target.tvRequirementAcceptTitle = Utils.findRequiredViewAsType(source, R.id.tv_requirement_accept_title, "field 'tvRequirementAcceptTitle'", TextView.class);
    target.llRequirementAccept = Utils.findRequiredViewAsType(source, R.id.ll_requirement_accept, "field 'llRequirementAccept'", LinearLayout.class);
    target.tvRequirementAcceptNumber = Utils.findRequiredViewAsType(source, R.id.tv_requirement_accept_number, "field 'tvRequirementAcceptNumber'", TextView.class);
    target.tvRequirementMoney = Utils.findRequiredViewAsType(source, R.id.tv_requirement_money, "field 'tvRequirementMoney'", TextView.class);
    target.btnRequirementEnter = Utils.findRequiredViewAsType(source, R.id.btn_requirement_enter, "field 'btnRequirementEnter'", Button.class);
    target.llRequirementAcceptOne = Utils.findRequiredViewAsType(source, R.id.ll_requirement_accept_one, "field 'llRequirementAcceptOne'", LinearLayout.class);
    // The id and the field name differ: ll_requirement_accept_click fills
    // llRequirementAcceptMoney, the row that showView shows or hides by pay status.
    target.llRequirementAcceptMoney = Utils.findRequiredViewAsType(source, R.id.ll_requirement_accept_click, "field 'llRequirementAcceptMoney'", LinearLayout.class);
    target.tvTipPay = Utils.findRequiredViewAsType(source, R.id.tv_tip_pay, "field 'tvTipPay'", TextView.class);
  }

  /**
   * Nulls target before the fields, so a repeated call throws IllegalStateException; after unbind
   * every bound field on the activity is null, so view code must not run.
   */
  @Override
  @CallSuper
  public void unbind() {
    RequirementDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.relativeLayout = null;
    target.tvRequirementTitle = null;
    target.tvRequirementRemark = null;
    target.tvRequirementDate = null;
    target.tvRequirementReleaseNumber = null;
    target.tvRequirementAcceptTitle = null;
    target.llRequirementAccept = null;
    target.tvRequirementAcceptNumber = null;
    target.tvRequirementMoney = null;
    target.btnRequirementEnter = null;
    target.llRequirementAcceptOne = null;
    target.llRequirementAcceptMoney = null;
    target.tvTipPay = null;
  }
}
