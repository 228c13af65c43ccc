/*
 * Lowers the popup's purchase quantity by one and updates the label and the details screen. It
 * does nothing once the quantity is at 1.
 */
package com.melrivo.app.customview;

import android.view.View;

class SubtractNumClickListener implements View.OnClickListener {
    final SelectParameterPopup popup;

    SubtractNumClickListener(SelectParameterPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // buyNum is parsed on each tap. Unlike the plus button, nothing is shown when the lower
        // limit is reached.
        if (Integer.valueOf(popup.buyNum)>1){
            popup.buyNum = String.valueOf(Integer.valueOf(popup.buyNum) - 1);
            popup.numberText.setText(popup.buyNum);
            popup.activity.setBuyNum(popup.buyNum);
        }
    }
}
