/*
 * Connects ModulProgressActivity's indicator and pager fields to their views by id and clears them
 * on unbind.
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

public class ModulProgressActivity_ViewBinding implements Unbinder {
  private ModulProgressActivity target;

  @UiThread
  public ModulProgressActivity_ViewBinding(ModulProgressActivity target) {
    // The decor view root covers the whole window, so binding must come after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModulProgressActivity_ViewBinding(ModulProgressActivity target, View source) {
    this.target = target;

    // Fails with an exception quoting this field description if the id is absent or is not a
    // MagicIndicator.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_modul_progress, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModulProgressActivity target = this.target;
    // unbind works once; the nulled target makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
