/*
 * Connects FileDetailActivity's four @BindView fields, including the SmartRefreshLayout, to views
 * in its layout and clears them on unbind.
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

public class FileDetailActivity_ViewBinding implements Unbinder {
  private FileDetailActivity target;

  @UiThread
  public FileDetailActivity_ViewBinding(FileDetailActivity target) {
    // Searches from the window's decor view, which covers the whole layout set by the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileDetailActivity_ViewBinding(FileDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class; the quoted field name
    // is put into that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_file_detail, "field 'recyclerView'", RecyclerView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'frameLayout'", FrameLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'relativeLayout'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileDetailActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.frameLayout = null;
    target.relativeLayout = null;
    // After this the activity holds no references to the four views.
    target.smartRefreshLayout = null;
  }
}
