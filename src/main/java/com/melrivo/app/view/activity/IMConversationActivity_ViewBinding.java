/*
 * Binds IMConversationActivity's list, error container and content layout fields to their views by
 * id, and unbind clears them. Each lookup is required, so a layout missing one of these ids fails
 * at bind time rather than later through a null field.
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

public class IMConversationActivity_ViewBinding implements Unbinder {
  private IMConversationActivity target;

  @UiThread
  public IMConversationActivity_ViewBinding(IMConversationActivity target) {
    // Using the decor view as the root searches the activity's entire window for the three ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMConversationActivity_ViewBinding(IMConversationActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.im_group_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'frameLayout'", FrameLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMConversationActivity target = this.target;
    // Guards against a second unbind, which would otherwise pass silently after the target was
    // dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.frameLayout = null;
    target.relativeLayout = null;
  }
}
