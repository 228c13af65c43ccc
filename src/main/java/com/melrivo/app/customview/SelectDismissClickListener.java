/*
 * Closes the spec selection popup when its dismiss view is clicked.
 */
package com.melrivo.app.customview;

import android.view.View;

class SelectDismissClickListener implements View.OnClickListener {
    final SelectParameterPopup popup;

    SelectDismissClickListener(SelectParameterPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
