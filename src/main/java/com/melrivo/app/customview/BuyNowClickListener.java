/*
 * Forwards a click on the buy button of the spec selection popup to the details screen's buyNow.
 */
package com.melrivo.app.customview;

import android.view.View;

class BuyNowClickListener implements View.OnClickListener {
    final SelectParameterPopup popup;

    BuyNowClickListener(SelectParameterPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.activity.buyNow();
    }
}
