/*
 * Closes the product parameter popup when its dismiss view is clicked.
 */
package com.melrivo.app.customview;

import android.view.View;

class ParameterDismissClickListener implements View.OnClickListener {
    final ParameterPopup popup;

    ParameterDismissClickListener(ParameterPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
