/*
 * Handles a tap on the special invoice row. It sets the popup's type to "2", syncs both radio
 * buttons, informs the edit screen, shows the matching label and closes the popup.
 */
package com.melrivo.app.customview;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.melrivo.app.R;

class InvoiceSpecClickListener implements View.OnClickListener {
    final InvoiceTypeSelectPopup popup;

    InvoiceSpecClickListener(InvoiceTypeSelectPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.type = "2";
        popup.setCheck(popup.type);
        popup.activity.setFpType(popup.type);
        popup. typeText.setText(StringUtils.getString(R.string.vat_ordinary_invoice_spec));
        popup.dismiss();
    }
}
