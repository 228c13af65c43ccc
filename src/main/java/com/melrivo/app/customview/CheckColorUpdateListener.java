/*
 * Updates the checkbox on each frame of the checking animation: it stores the animated fraction,
 * blends from the unchecked color to the checked color, and posts a redraw.
 */
package com.melrivo.app.customview;

import android.animation.ValueAnimator;

class CheckColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SmoothCheckBox checkBox;

    CheckColorUpdateListener(SmoothCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce float values, or this cast fails.
        checkBox.colorFraction = (float) animation.getAnimatedValue();
        checkBox.currentColor = SmoothCheckBox.gradientColor(checkBox.uncheckedColor, checkBox.checkedColor, checkBox.colorFraction);
        checkBox.postInvalidate();
    }
}
