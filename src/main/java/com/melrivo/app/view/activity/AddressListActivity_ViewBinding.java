/*
 * Looks up the address recycler, the rl_content layout and the add-address button under the given
 * root and stores them in AddressListActivity's fields, checking that each exists and has the
 * declared type. The one-argument constructor uses the activity window's decor view as root.
 * unbind nulls the three fields, and a second call throws IllegalStateException.
 */
package com.melrivo.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target, View source) {
    this.target = target;

    target.addressListRecycler = Utils.findRequiredViewAsType(source, R.id.address_list_recycler, "field 'addressListRecycler'", RecyclerView.class);
    // relativeLayout is the container the activity passes to switchErrorStateWithLayout when it
    // shows an error page.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'relativeLayout'", RelativeLayout.class);
    target.btnAddAddress = Utils.findRequiredViewAsType(source, R.id.address_add_newaddress, "field 'btnAddAddress'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressListRecycler = null;
    target.relativeLayout = null;
    target.btnAddAddress = null;
  }
}
