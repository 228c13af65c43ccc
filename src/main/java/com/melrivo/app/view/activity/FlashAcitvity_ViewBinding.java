/*
 * Looks up the flash screen's image view and countdown text view in a view tree and assigns them
 * to the activity's fields, then sets those fields back to null on unbind. The one-argument
 * constructor searches the window's decor view, and each binding can be unbound only once.
 */
package com.melrivo.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;

public class FlashAcitvity_ViewBinding implements Unbinder {
  private FlashAcitvity target;

  @UiThread
  public FlashAcitvity_ViewBinding(FlashAcitvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlashAcitvity_ViewBinding(FlashAcitvity target, View source) {
    this.target = target;

    target.imgFlash = Utils.findRequiredViewAsType(source, R.id.img_flash, "field 'imgFlash'", ImageView.class);
    target.tvTimeOut = Utils.findRequiredViewAsType(source, R.id.tv_time_out, "field 'tvTimeOut'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashAcitvity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFlash = null;
    target.tvTimeOut = null;
  }
}
