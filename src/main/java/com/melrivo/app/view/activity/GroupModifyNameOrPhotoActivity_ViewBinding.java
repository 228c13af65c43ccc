/*
 * Binds the group picture, name field and modify button of the group edit screen into the
 * activity's fields by view id, and clears them on unbind. Each lookup is required, so a layout
 * missing any of these ids fails while the binding is built; the one-argument form searches the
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

public class GroupModifyNameOrPhotoActivity_ViewBinding implements Unbinder {
  private GroupModifyNameOrPhotoActivity target;

  @UiThread
  public GroupModifyNameOrPhotoActivity_ViewBinding(GroupModifyNameOrPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupModifyNameOrPhotoActivity_ViewBinding(GroupModifyNameOrPhotoActivity target, View source) {
    this.target = target;

    target.rimgModifyGroupPhoto = Utils.findRequiredViewAsType(source, R.id.rimg_modify_group_photo, "field 'rimgModifyGroupPhoto'", RoundedImageView.class);
    target.edtGroupName = Utils.findRequiredViewAsType(source, R.id.edt_group_name, "field 'edtGroupName'", EditText.class);
    target.btnModifyGroup = Utils.findRequiredViewAsType(source, R.id.btn_modify_group, "field 'btnModifyGroup'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupModifyNameOrPhotoActivity target = this.target;
    // target is cleared first, so calling unbind twice throws rather than nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rimgModifyGroupPhoto = null;
    target.edtGroupName = null;
    target.btnModifyGroup = null;
  }
}
