/*
 * Connects ModulIntroductionActivity's three view fields to the layout and clears them on unbind.
 * Each lookup finds the view by id under the given root and casts it to the field's type.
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

public class ModulIntroductionActivity_ViewBinding implements Unbinder {
  private ModulIntroductionActivity target;

  @UiThread
  public ModulIntroductionActivity_ViewBinding(ModulIntroductionActivity target) {
    // Uses the window's decor view as root, which reaches every view set as the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModulIntroductionActivity_ViewBinding(ModulIntroductionActivity target, View source) {
    this.target = target;

    // Fails with an exception quoting this field description if the id is absent or is not a
    // TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_headline_content, "field 'tvContent'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'frameLayout'", FrameLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModulIntroductionActivity target = this.target;
    // Guards against a second unbind; target is nulled right after, so only the first call gets
    // through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.frameLayout = null;
    target.relativeLayout = null;
  }
}
