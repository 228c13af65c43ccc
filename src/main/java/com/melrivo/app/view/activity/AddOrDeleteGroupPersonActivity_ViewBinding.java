/*
 * Looks up the view with id recycler_view under the given root and stores it in
 * AddOrDeleteGroupPersonActivity.recyclerView, failing if it is missing or of another type. The
 * one-argument constructor uses the activity window's decor view as that root.
 */
package com.melrivo.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;

public class AddOrDeleteGroupPersonActivity_ViewBinding implements Unbinder {
  private AddOrDeleteGroupPersonActivity target;

  @UiThread
  public AddOrDeleteGroupPersonActivity_ViewBinding(AddOrDeleteGroupPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrDeleteGroupPersonActivity_ViewBinding(AddOrDeleteGroupPersonActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrDeleteGroupPersonActivity target = this.target;
    // Because target is nulled after this check, a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
