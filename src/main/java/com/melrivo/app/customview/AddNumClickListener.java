/*
 * Raises the popup's purchase quantity by one while it is below stock, and keeps the label and the
 * details screen in step with it.
 */
package com.melrivo.app.customview;

import android.view.View;

import com.melrivo.app.R;

class AddNumClickListener implements View.OnClickListener {
    final SelectParameterPopup popup;

    AddNumClickListener(SelectParameterPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // Both strings are parsed on every click. For example, stock "5" with buyNum "5" fails
        // this test and shows the limit toast.
        if (Integer.valueOf(popup.stock)>Integer.valueOf(popup.buyNum)){
            popup.buyNum = String.valueOf(Integer.valueOf(popup.buyNum) + 1);
            popup.numberText.setText(popup.buyNum);
            popup.activity.setBuyNum(popup.buyNum);
        }else {
            // The toast shows the limit message followed by the stock count.
            popup.activity.showToast(popup.activity.getString(R.string.quantitypurchased)+popup.stock);
        }

    }
}
