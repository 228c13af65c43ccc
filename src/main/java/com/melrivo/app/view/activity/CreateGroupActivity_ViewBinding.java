/*
 * Finds the photo view, name field and create button of CreateGroupActivity by id, assigns them to
 * its fields, and sets them to null on unbind. The single-argument constructor searches from the
 * window's decor view.
 */
package com.melrivo.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CreateGroupActivity_ViewBinding implements Unbinder {
  private CreateGroupActivity target;

  @UiThread
  public CreateGroupActivity_ViewBinding(CreateGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGroupActivity_ViewBinding(CreateGroupActivity target, View source) {
    this.target = target;

    // Each lookup fails if its id is absent from the layout or the view found has a different
    // type.
    target.rimgAddGroupPhoto = Utils.findRequiredViewAsType(source, R.id.rimg_add_group_photo, "field 'rimgAddGroupPhoto'", RoundedImageView.class);
    target.edtGroupName = Utils.findRequiredViewAsType(source, R.id.edt_group_name, "field 'edtGroupName'", EditText.class);
    target.btnCreateGroup = Utils.findRequiredViewAsType(source, R.id.btn_create_group, "field 'btnCreateGroup'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGroupActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rimgAddGroupPhoto = null;
    target.edtGroupName = null;
    target.btnCreateGroup = null;
  }
}
