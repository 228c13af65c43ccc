/*
 * Binds LogisticsActivity's seven view fields to the views with matching ids, searching the
 * window's decor view unless another root is given, and clears them on unbind. Each lookup is
 * required, so a missing or wrongly typed view throws with the field's name. A second unbind
 * throws because target is already null.
 */
package com.melrivo.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target, View source) {
    this.target = target;

    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'relativeLayout'", RelativeLayout.class);
    target.logisticsImg = Utils.findRequiredViewAsType(source, R.id.logistics_img, "field 'logisticsImg'", RoundedImageView.class);
    target.orderStateTv = Utils.findRequiredViewAsType(source, R.id.order_state_tv, "field 'orderStateTv'", TextView.class);
    target.expressNameTv = Utils.findRequiredViewAsType(source, R.id.express_name_tv, "field 'expressNameTv'", TextView.class);
    target.logisticsRecycleview = Utils.findRequiredViewAsType(source, R.id.logistics_recycleview, "field 'logisticsRecycleview'", RecyclerView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_no_wl, "field 'textView'", TextView.class);
    target.wlRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_wl, "field 'wlRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsActivity target = this.target;
    // Target is cleared before the fields, so the binding stops referring to the activity even as
    // it nulls them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object itself lives on.
    target.relativeLayout = null;
    target.logisticsImg = null;
    target.orderStateTv = null;
    target.expressNameTv = null;
    target.logisticsRecycleview = null;
    target.textView = null;
    target.wlRelativeLayout = null;
  }
}
