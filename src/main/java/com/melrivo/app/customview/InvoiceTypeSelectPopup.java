/*
 * Popup for choosing between two invoice types, shown as a normal row and a special row, each with
 * its own radio button. bindViews finds the rows, radios and dismiss view, and bindListeners gives
 * each one a listener that holds this popup. Those listeners work through the package-private
 * type, typeText and activity fields. The special row's listener, for example, sets the type,
 * syncs the radios through setCheck, tells the edit screen, writes the label and dismisses.
 */
package com.melrivo.app.customview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melrivo.app.R;
import com.melrivo.app.view.activity.AddAndEditInvoiceActivity;
import com.melrivo.app.view.adapter.ParameterPopuWindowAdapter;

public class InvoiceTypeSelectPopup extends BasePopupWindow{
    public RadioButton normalRadio;
    public RadioButton specRadio;
    private View dismissView;
    final TextView typeText;
    private LinearLayout specLayout;
    private LinearLayout normalLayout;
    /**
     * The current type starts at "1", the value that setCheck maps to the normal radio.
     */
    String type="1";
    final AddAndEditInvoiceActivity activity;
    private ParameterPopuWindowAdapter adapter;

    public InvoiceTypeSelectPopup(AddAndEditInvoiceActivity mActivity, TextView typeText) {
        super(mActivity);
        // typeText and activity are assigned after super(mActivity). The listeners read them only
        // when clicked, so they are set by then.
        this.typeText=typeText;
        this.activity=mActivity;
    }

    public void setCheck(String check){
        // Any value other than "1", "2" included, checks the special radio; a null value throws.
        if(check.equals("1")){
            normalRadio.setChecked(true);
            specRadio.setChecked(false);
        }else{
            normalRadio.setChecked(false);
            specRadio.setChecked(true);
        }


    }


    @Override
    protected void bindListeners() {
        dismissView.setOnClickListener(new InvoiceDismissClickListener(this));

        normalLayout.setOnClickListener(new InvoiceNormalClickListener(this));
        specLayout.setOnClickListener(new InvoiceSpecClickListener(this));

    }

    @Override
    protected void bindViews(View contentView) {
        normalLayout=(LinearLayout) contentView.findViewById(R.id.ll_nomal);
        specLayout=(LinearLayout) contentView.findViewById(R.id.ll_spec);
        normalRadio=(RadioButton)contentView.findViewById(R.id.rb_one);
        specRadio=(RadioButton)contentView.findViewById(R.id.rb_two);
        dismissView = contentView.findViewById(R.id.img_dismiss);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.invoice_type_select;
    }
}
