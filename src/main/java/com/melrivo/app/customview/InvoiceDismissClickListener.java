package com.melrivo.app.customview;

import android.view.View;

/**
 * Closes the invoice type popup without changing the chosen type.
 */
class InvoiceDismissClickListener implements View.OnClickListener {
    final InvoiceTypeSelectPopup popup;

    InvoiceDismissClickListener(InvoiceTypeSelectPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
