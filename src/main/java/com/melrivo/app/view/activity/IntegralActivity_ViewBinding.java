/*
 * Fills the six view fields of an IntegralActivity from its layout and clears them again in
 * unbind. The one-argument constructor searches the window's decor view, so the content view must
 * already be in place. Each required lookup throws an exception naming the field when the id is
 * absent or the view is of another type.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target, View source) {
    this.target = target;

    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'relativeLayout'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.currentIntegral = Utils.findRequiredViewAsType(source, R.id.tv_current_integral, "field 'currentIntegral'", TextView.class);
    target.totalIntegral = Utils.findRequiredViewAsType(source, R.id.tv_total_integral, "field 'totalIntegral'", TextView.class);
    target.consumeInegral = Utils.findRequiredViewAsType(source, R.id.tv_consume_integral, "field 'consumeInegral'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws instead of clearing
    // again. The local copy lets this.target be nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.currentIntegral = null;
    target.totalIntegral = null;
    target.consumeInegral = null;
  }
}
