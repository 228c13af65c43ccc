package com.melrivo.app.customview;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.melrivo.app.R;

/**
 * Picks the normal invoice type, passes it to the activity and the caller's text view, then
 * closes the popup.
 */
class InvoiceNormalClickListener implements View.OnClickListener {
    final InvoiceTypeSelectPopup popup;

    InvoiceNormalClickListener(InvoiceTypeSelectPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.type = "1";
        popup.setCheck(popup.type);
        popup.activity.setFpType(popup.type);
        popup.typeText.setText(StringUtils.getString(R.string.vat_ordinary_invoice_nomal));
        popup.dismiss();
    }
}
