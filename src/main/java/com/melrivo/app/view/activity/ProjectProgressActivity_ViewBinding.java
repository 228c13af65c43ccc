/*
 * Connects ProjectProgressActivity's headline text, frame and content views to its fields and
 * later releases them. Construction resolves each id under the given root, or under the window's
 * decor view when only the activity is given. unbind nulls the three fields once; calling it again
 * throws.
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

public class ProjectProgressActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null so a second unbind can be detected.
   */
  private ProjectProgressActivity target;

  @UiThread
  public ProjectProgressActivity_ViewBinding(ProjectProgressActivity target) {
    // The decor view is only a usable root once the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectProgressActivity_ViewBinding(ProjectProgressActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field name when its id is missing under source or
    // the view is of another class.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_headline_content, "field 'tvContent'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'frameLayout'", FrameLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a repeated unbind throw instead of running its
    // body again.
    this.target = null;

    target.tvContent = null;
    target.frameLayout = null;
    // After this, the activity's three view fields are null, so code that uses them after unbind
    // would fail.
    target.relativeLayout = null;
  }
}
