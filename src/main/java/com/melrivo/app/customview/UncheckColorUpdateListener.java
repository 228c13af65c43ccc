/*
 * Updates the checkbox on each frame of the unchecking animation. It stores the animated fraction,
 * blends between uncheckStartColor and uncheckedColor with a weight of 1 minus that fraction, and
 * posts a redraw. As the value runs from 0 to 1, the weight passed runs from 1 to 0.
 */
package com.melrivo.app.customview;

import android.animation.ValueAnimator;

class UncheckColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SmoothCheckBox checkBox;

    UncheckColorUpdateListener(SmoothCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        checkBox.colorFraction = (float) animation.getAnimatedValue();
        checkBox.currentColor = SmoothCheckBox.gradientColor(checkBox.uncheckStartColor, checkBox.uncheckedColor, 1 - checkBox.colorFraction);
        checkBox.postInvalidate();
    }
}
