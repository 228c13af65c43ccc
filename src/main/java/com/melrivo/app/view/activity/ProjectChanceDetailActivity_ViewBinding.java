/*
 * Looks up seven views of ProjectChanceDetailActivity by id in the given root and assigns them to
 * its fields: the error container, the content layout, four requirement TextViews and the
 * RecyclerView. unbind nulls the same seven fields and may run only once. No click listeners are
 * set here, so the activity passes itself as the listener where it needs clicks.
 */
package com.melrivo.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;

public class ProjectChanceDetailActivity_ViewBinding implements Unbinder {
  private ProjectChanceDetailActivity target;

  @UiThread
  public ProjectChanceDetailActivity_ViewBinding(ProjectChanceDetailActivity target) {
    // With no root given, it searches the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectChanceDetailActivity_ViewBinding(ProjectChanceDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class. The message
    // names the field.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'frameLayout'", FrameLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'relativeLayout'", RelativeLayout.class);
    target.tvRequirementTitle = Utils.findRequiredViewAsType(source, R.id.tv_requirement_title, "field 'tvRequirementTitle'", TextView.class);
    target.tvRequirementRemark = Utils.findRequiredViewAsType(source, R.id.tv_requirement_remark, "field 'tvRequirementRemark'", TextView.class);
    target.tvRequirementDate = Utils.findRequiredViewAsType(source, R.id.tv_requirement_date, "field 'tvRequirementDate'", TextView.class);
    target.tvRequirementReleaseNumber = Utils.findRequiredViewAsType(source, R.id.tv_requirement_release_number, "field 'tvRequirementReleaseNumber'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectChanceDetailActivity target = this.target;
    // A second unbind throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.relativeLayout = null;
    target.tvRequirementTitle = null;
    target.tvRequirementRemark = null;
    target.tvRequirementDate = null;
    target.tvRequirementReleaseNumber = null;
    target.recyclerView = null;
  }
}
