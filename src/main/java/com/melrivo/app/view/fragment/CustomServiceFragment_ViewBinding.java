/*
 * Binds the fragment's six view fields to views found by id in the given root view, and clears
 * them again on unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which throws an
 * exception naming the field when the id is missing or the view has a different type.
 */
package com.melrivo.app.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomServiceFragment_ViewBinding implements Unbinder {
  private CustomServiceFragment target;

  @UiThread
  public CustomServiceFragment_ViewBinding(CustomServiceFragment target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'frameLayout'", FrameLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'relativeLayout'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", TextView.class);
    target.tvHomeSearch = Utils.findRequiredViewAsType(source, R.id.tv_home_search, "field 'tvHomeSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomServiceFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to its views; the fields must not be used
    // after this point.
    target.frameLayout = null;
    target.relativeLayout = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.titleLeft = null;
    target.tvHomeSearch = null;
  }
}
