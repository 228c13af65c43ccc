/*
 * Flips a SmoothCheckBox when it is clicked and starts the animation for its new state.
 */
package com.melrivo.app.customview;

import android.view.View;

class CheckBoxToggleListener implements View.OnClickListener {
    final SmoothCheckBox checkBox;

    CheckBoxToggleListener(SmoothCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        checkBox.toggle();
        // The tick is reset to undrawn with zero progress before either animation starts, so it is
        // always drawn again from the beginning.
        checkBox.tickDrawing = false;
        checkBox.tickProgress = 0;
        if (checkBox.isChecked()) {
            checkBox.startCheckedAnimation();
        } else {
            checkBox.startUncheckedAnimation();
        }
    }
}
