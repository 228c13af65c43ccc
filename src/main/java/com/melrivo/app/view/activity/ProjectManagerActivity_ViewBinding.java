/*
 * Connects ProjectManagerActivity's list, frame and content views to its fields and later releases
 * them. Construction resolves each id under the given root, or under the window's decor view when
 * only the activity is passed. unbind nulls those fields once; a second call throws.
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

public class ProjectManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is the marker that the bindings are already cleared.
   */
  private ProjectManagerActivity target;

  @UiThread
  public ProjectManagerActivity_ViewBinding(ProjectManagerActivity target) {
    // The decor view holds the activity's content only after the content view is set, so this
    // constructor has to run after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectManagerActivity_ViewBinding(ProjectManagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // has another class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_project_manager, "field 'recyclerView'", RecyclerView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'frameLayout'", FrameLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectManagerActivity target = this.target;
    // Clearing the target before nulling the fields means a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.frameLayout = null;
    target.relativeLayout = null;
  }
}
