/*
 * Asks the given SmoothCheckBox to redraw; postInvalidate lets this runnable run off the UI
 * thread.
 */
package com.melrivo.app.customview;

class CheckBoxInvalidateRunnable implements Runnable {
    final SmoothCheckBox checkBox;

    CheckBoxInvalidateRunnable(SmoothCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void run() {
        checkBox.postInvalidate();
    }
}
