/*
 * Binds the message-list fragment's refresh layout, list, one-key-read button and the two
 * containers used for error views, and clears them again. The constructor assigns each field from
 * the root view by id, and unbind nulls the same fields once.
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

public class NotifyMessageFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is nulled on unbind so that a second call can be detected.
   */
  private NotifyMessageFragment target;

  @UiThread
  public NotifyMessageFragment_ViewBinding(NotifyMessageFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or has the wrong type, naming the field in
    // the error.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'frameLayout'", FrameLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'relativeLayout'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvOneKeyRead = Utils.findRequiredViewAsType(source, R.id.tv_one_key_read, "field 'tvOneKeyRead'", TextView.class);
  }

  /**
   * Nulls the five fields that the constructor assigned.
   */
  @Override
  @CallSuper
  public void unbind() {
    NotifyMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second call throws IllegalStateException.
    this.target = null;

    target.frameLayout = null;
    target.relativeLayout = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.tvOneKeyRead = null;
  }
}
