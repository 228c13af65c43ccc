/*
 * Switches on tick drawing for a SmoothCheckBox and posts a redraw so that the tick appears.
 */
package com.melrivo.app.customview;

class CheckedInvalidateRunnable implements Runnable {
    final SmoothCheckBox checkBox;

    CheckedInvalidateRunnable(SmoothCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void run() {
        checkBox.tickDrawing = true;
        checkBox.postInvalidate();
    }
}
