/*
 * Fills the refresh layout, recycler view, frame layout and content layout fields of a
 * JoinCompanyActivity from its layout, and nulls them in unbind. When only the activity is given,
 * ids are searched in the window's decor view, so the content view must already be set. A missing
 * id or a wrong view type throws an exception naming the field.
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

public class JoinCompanyActivity_ViewBinding implements Unbinder {
  private JoinCompanyActivity target;

  @UiThread
  public JoinCompanyActivity_ViewBinding(JoinCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinCompanyActivity_ViewBinding(JoinCompanyActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'frameLayout'", FrameLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinCompanyActivity target = this.target;
    // Calling unbind a second time throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.frameLayout = null;
    target.relativeLayout = null;
  }
}
