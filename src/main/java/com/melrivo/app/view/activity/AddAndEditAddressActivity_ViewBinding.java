/*
 * Connects the views of AddAndEditAddressActivity's layout to its fields and later clears them.
 * The one-argument constructor searches the window's decor view, while the two-argument one
 * assigns each field from the given view. unbind nulls the same fields in turn, so a binding can
 * be cleared only once.
 */
package com.melrivo.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;

public class AddAndEditAddressActivity_ViewBinding implements Unbinder {
    private AddAndEditAddressActivity target;

    @UiThread
    public AddAndEditAddressActivity_ViewBinding(AddAndEditAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAndEditAddressActivity_ViewBinding(AddAndEditAddressActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // its view has another type, so layout changes must keep these ids and types.
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'relativeLayout'", RelativeLayout.class);
        target.addressReceive = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'addressReceive'", EditText.class);
        target.addressPhone = Utils.findRequiredViewAsType(source, R.id.edt_user_phone, "field 'addressPhone'", EditText.class);
        target.newaddressChoice = Utils.findRequiredViewAsType(source, R.id.tv_address_region, "field 'newaddressChoice'", TextView.class);
        target.addressDetails = Utils.findRequiredViewAsType(source, R.id.edt_address_detail, "field 'addressDetails'", EditText.class);
        target.saveBtn = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'saveBtn'", Button.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rdg_yes_or_no, "field 'radioGroup'", RadioGroup.class);
        target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
        target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAndEditAddressActivity target = this.target;
        // A second call throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views once the binding is
        // released.
        target.relativeLayout = null;
        target.addressReceive = null;
        target.addressPhone = null;
        target.newaddressChoice = null;
        target.addressDetails = null;
        target.saveBtn = null;
        target.radioGroup = null;
        target.rbYes = null;
        target.rbNo = null;
    }
}
