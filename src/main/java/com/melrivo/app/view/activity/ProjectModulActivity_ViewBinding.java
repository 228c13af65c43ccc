/*
 * Connects ProjectModulActivity's list, frame, content and refresh-layout views to its fields and
 * later releases them. Each id is resolved under the given root, or under the window's decor view
 * when only the activity is passed. unbind clears all four fields once and throws if it is called
 * again.
 */
package com.melrivo.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProjectModulActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is what the repeated-unbind check tests.
   */
  private ProjectModulActivity target;

  @UiThread
  public ProjectModulActivity_ViewBinding(ProjectModulActivity target) {
    // Uses the decor view as the search root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectModulActivity_ViewBinding(ProjectModulActivity target, View source) {
    this.target = target;

    // A missing id, or a view whose class differs from the one asked for, fails with the quoted
    // field name in the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_project_modul, "field 'recyclerView'", RecyclerView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'frameLayout'", FrameLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'relativeLayout'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectModulActivity target = this.target;
    // Clearing the target first turns a second unbind into an exception rather than a repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.frameLayout = null;
    target.relativeLayout = null;
    // The refresh layout is released with the other views, so the activity's smartRefreshLayout is
    // null after unbind.
    target.smartRefreshLayout = null;
  }
}
