/*
 * Finds the tab indicator and the ViewPager of ProjectChanceActivity in the layout and stores them
 * in its fields. unbind sets both back to null and may run only once.
 */
package com.melrivo.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ProjectChanceActivity_ViewBinding implements Unbinder {
  private ProjectChanceActivity target;

  @UiThread
  public ProjectChanceActivity_ViewBinding(ProjectChanceActivity target) {
    // Searches the window's decor view, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectChanceActivity_ViewBinding(ProjectChanceActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong class. The message names the field.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_project_chance, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectChanceActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
