/*
 * Binds the views of AddAndEditInvoiceActivity's layout to the activity's fields and releases
 * them. Construction looks up each view by id in the given root, or in the window's decor view for
 * the one-argument form. unbind sets the same fields back to null, and only once.
 */
package com.melrivo.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;

public class AddAndEditInvoiceActivity_ViewBinding implements Unbinder {
    private AddAndEditInvoiceActivity target;

    @UiThread
    public AddAndEditInvoiceActivity_ViewBinding(AddAndEditInvoiceActivity target) {
        // The decor view holds the layout's views only after the activity's content has been set,
        // so binding has to follow that.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAndEditInvoiceActivity_ViewBinding(AddAndEditInvoiceActivity target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field when its id is absent or bound
        // to another view type, so the layout must keep these ids.
        target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
        target.rbPerson = Utils.findRequiredViewAsType(source, R.id.rb_person, "field 'rbPerson'", RadioButton.class);
        target.rbEnterprise = Utils.findRequiredViewAsType(source, R.id.rb_enterprise, "field 'rbEnterprise'", RadioButton.class);
        target.rdgPersonOrEnterprise = Utils.findRequiredViewAsType(source, R.id.rdg_person_or_enterprise, "field 'rdgPersonOrEnterprise'", RadioGroup.class);
        target.edtInvoiceHeader = Utils.findRequiredViewAsType(source, R.id.edt_invoice_header, "field 'edtInvoiceHeader'", EditText.class);
        target.edtInvoiceNum = Utils.findRequiredViewAsType(source, R.id.edt_invoice_num, "field 'edtInvoiceNum'", EditText.class);
        target.edtEnterpriseAddress = Utils.findRequiredViewAsType(source, R.id.edt_enterprise_address, "field 'edtEnterpriseAddress'", EditText.class);
        target.edtEnterprisePhone = Utils.findRequiredViewAsType(source, R.id.edt_enterprise_phone, "field 'edtEnterprisePhone'", EditText.class);
        target.edtBankName = Utils.findRequiredViewAsType(source, R.id.edt_bank_name, "field 'edtBankName'", EditText.class);
        target.edtBankNum = Utils.findRequiredViewAsType(source, R.id.edt_bank_num, "field 'edtBankNum'", EditText.class);
        target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
        target.btnMessageSubmit = Utils.findRequiredViewAsType(source, R.id.btn_message_submit, "field 'btnMessageSubmit'", Button.class);
        // The card must be a support-library CardView in the layout; any other type makes this
        // lookup fail.
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cdv_enterprise, "field 'cardView'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAndEditInvoiceActivity target = this.target;
        // Calling unbind a second time throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null releases the activity's hold on its views.
        target.tvInvoiceType = null;
        target.rbPerson = null;
        target.rbEnterprise = null;
        target.rdgPersonOrEnterprise = null;
        target.edtInvoiceHeader = null;
        target.edtInvoiceNum = null;
        target.edtEnterpriseAddress = null;
        target.edtEnterprisePhone = null;
        target.edtBankName = null;
        target.edtBankNum = null;
        target.edtRemark = null;
        target.btnMessageSubmit = null;
        target.cardView = null;
    }
}
