/*
 * Connects the views of ProjectDetailActivity's layout to that activity's fields and later
 * releases them. The one-argument constructor takes the window's decor view as the search root and
 * hands it to the two-argument constructor, which resolves each id in turn. unbind is meant to be
 * called once: it nulls every bound field, and a second call throws.
 */
package com.melrivo.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;

public class ProjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private ProjectDetailActivity target;

  @UiThread
  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target) {
    // The decor view is the window's root, so the activity's content view must already be set
    // before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to be present under source and the view to be of the given
    // class; the quoted field name is used in the error raised otherwise.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'relativeLayout'", RelativeLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'frameLayout'", FrameLayout.class);
    target.tvPmTitle = Utils.findRequiredViewAsType(source, R.id.tv_pm_title, "field 'tvPmTitle'", TextView.class);
    target.tvPmStart = Utils.findRequiredViewAsType(source, R.id.tv_pm_start, "field 'tvPmStart'", TextView.class);
    target.tvPmEnd = Utils.findRequiredViewAsType(source, R.id.tv_pm_end, "field 'tvPmEnd'", TextView.class);
    target.tvPmStatus = Utils.findRequiredViewAsType(source, R.id.tv_pm_status, "field 'tvPmStatus'", TextView.class);
    target.tvPmRequiestNumber = Utils.findRequiredViewAsType(source, R.id.tv_pm_requiest_number, "field 'tvPmRequiestNumber'", TextView.class);
    target.tvPmProjectNumber = Utils.findRequiredViewAsType(source, R.id.tv_pm_project_number, "field 'tvPmProjectNumber'", TextView.class);
    target.tvPmUserNumber = Utils.findRequiredViewAsType(source, R.id.tv_pm_user_number, "field 'tvPmUserNumber'", TextView.class);
    target.tvPmReleaseNumber = Utils.findRequiredViewAsType(source, R.id.tv_pm_release_number, "field 'tvPmReleaseNumber'", TextView.class);
    target.tvPmProjectIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_pm_project_introduction, "field 'tvPmProjectIntroduction'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailActivity target = this.target;
    // Reading the target into a local and clearing the field before nulling the views makes a
    // second unbind fail fast instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the bound views be released with the activity's window rather than
    // held through these references.
    target.relativeLayout = null;
    target.frameLayout = null;
    target.tvPmTitle = null;
    target.tvPmStart = null;
    target.tvPmEnd = null;
    target.tvPmStatus = null;
    target.tvPmRequiestNumber = null;
    target.tvPmProjectNumber = null;
    target.tvPmUserNumber = null;
    target.tvPmReleaseNumber = null;
    target.tvPmProjectIntroduction = null;
    target.tvFinish = null;
  }
}
