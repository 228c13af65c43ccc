/*
 * Forwards a click on the add-to-cart button of the spec selection popup to the product details
 * screen's addCarFun.
 */
package com.melrivo.app.customview;

import android.view.View;

class AddCartClickListener implements View.OnClickListener {
    final SelectParameterPopup popup;

    AddCartClickListener(SelectParameterPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.activity.addCarFun();
    }
}
