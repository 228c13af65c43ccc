/*
 * Binds the fourteen form views of ModifyBaseInfoActivity by id: row containers, the save button,
 * nickname input, gender group and buttons, and the text and avatar views. unbind clears them
 * again. The one-argument constructor searches the activity's window decor view. Each lookup is
 * required, so a missing id or a view of another type fails at bind time. The binding holds the
 * activity until unbind, and unbind then refuses to run a second time.
 */
package com.melrivo.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ModifyBaseInfoActivity_ViewBinding implements Unbinder {
  private ModifyBaseInfoActivity target;

  @UiThread
  public ModifyBaseInfoActivity_ViewBinding(ModifyBaseInfoActivity target) {
    // Uses the whole window tree as the search root, so the layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyBaseInfoActivity_ViewBinding(ModifyBaseInfoActivity target, View source) {
    this.target = target;

    // Fields are written straight into the activity, so they need at least package access.
    target.llAddressSelect = Utils.findRequiredViewAsType(source, R.id.ll_address_select, "field 'llAddressSelect'", LinearLayout.class);
    target.llWorkSelect = Utils.findRequiredViewAsType(source, R.id.ll_work, "field 'llWorkSelect'", LinearLayout.class);
    target.llPostion = Utils.findRequiredViewAsType(source, R.id.ll_postion, "field 'llPostion'", LinearLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save_info, "field 'btnSave'", Button.class);
    target.edtInfoNick = Utils.findRequiredViewAsType(source, R.id.edt_info_nick, "field 'edtInfoNick'", EditText.class);
    target.rdgGender = Utils.findRequiredViewAsType(source, R.id.rdg_grender, "field 'rdgGender'", RadioGroup.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWomen = Utils.findRequiredViewAsType(source, R.id.rb_women, "field 'rbWomen'", RadioButton.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_modify_email, "field 'tvEmail'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_modify_phone, "field 'tvPhone'", TextView.class);
    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.rImg_face_fill_info, "field 'roundedImageView'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyBaseInfoActivity target = this.target;
    // Clears the target reference before the fields, so the activity is no longer held even if a
    // later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAddressSelect = null;
    target.llWorkSelect = null;
    target.llPostion = null;
    target.btnSave = null;
    target.edtInfoNick = null;
    target.rdgGender = null;
    target.tvEducation = null;
    target.tvWork = null;
    target.tvArea = null;
    target.rbMan = null;
    target.rbWomen = null;
    target.tvEmail = null;
    target.tvPhone = null;
    target.roundedImageView = null;
  }
}
