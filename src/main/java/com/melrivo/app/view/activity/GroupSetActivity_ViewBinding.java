/*
 * Connects GroupSetActivity's annotated view fields to the views in its layout. The constructor
 * looks up each id under the source view and stores the typed view in the matching field. unbind
 * sets every field back to null so the binding no longer reaches those views, and it may run only
 * once per binding.
 */
package com.melrivo.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;

public class GroupSetActivity_ViewBinding implements Unbinder {
  private GroupSetActivity target;

  @UiThread
  public GroupSetActivity_ViewBinding(GroupSetActivity target) {
    // With no explicit root, the lookup starts from the window's decor view, which contains the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupSetActivity_ViewBinding(GroupSetActivity target, View source) {
    this.target = target;

    // Each lookup is required: an id missing from the layout, or a view of another type, stops
    // binding with an exception that names the field.
    target.cdGroupPerson = Utils.findRequiredViewAsType(source, R.id.cd_group_person, "field 'cdGroupPerson'", CardView.class);
    target.cdGroupName = Utils.findRequiredViewAsType(source, R.id.cd_group_name, "field 'cdGroupName'", CardView.class);
    target.cdGroupPhoto = Utils.findRequiredViewAsType(source, R.id.cd_group_photo, "field 'cdGroupPhoto'", CardView.class);
    target.groupSwitch = Utils.findRequiredViewAsType(source, R.id.group_switch, "field 'groupSwitch'", CheckBox.class);
    target.tvDisbandGroup = Utils.findRequiredViewAsType(source, R.id.tv_disband_group, "field 'tvDisbandGroup'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'frameLayout'", FrameLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'relativeLayout'", RelativeLayout.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvGroupPerson = Utils.findRequiredViewAsType(source, R.id.tv_group_person, "field 'tvGroupPerson'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.group_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupSetActivity target = this.target;
    // A second unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the binding itself drops its reference to the
    // activity.
    this.target = null;

    target.cdGroupPerson = null;
    target.cdGroupName = null;
    target.cdGroupPhoto = null;
    target.groupSwitch = null;
    target.tvDisbandGroup = null;
    target.frameLayout = null;
    target.relativeLayout = null;
    target.tvGroupName = null;
    target.tvGroupPerson = null;
    target.recyclerView = null;
  }
}
