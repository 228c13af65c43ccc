/*
 * Connects a GeneralRecyclerViewFragment's four view fields to its layout and disconnects them
 * later. The constructor finds each required view by id, casts it to the field's type, and assigns
 * it straight into the fragment's fields. unbind takes the stored fragment, clears the reference,
 * and nulls the same four fields. A second unbind call throws because the reference is already
 * gone.
 */
package com.melrivo.app.view.fragment;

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

public class GeneralRecyclerViewFragment_ViewBinding implements Unbinder {
  private GeneralRecyclerViewFragment target;

  @UiThread
  public GeneralRecyclerViewFragment_ViewBinding(GeneralRecyclerViewFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view is of another type, naming the field in
    // the message.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'frameLayout'", FrameLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'relativeLayout'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralRecyclerViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so any later unbind fails fast at the
    // check above.
    this.target = null;

    target.frameLayout = null;
    target.relativeLayout = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
