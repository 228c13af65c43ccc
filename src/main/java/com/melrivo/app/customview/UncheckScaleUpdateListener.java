/*
 * Copies each animated float into the checkbox's scaleValue and posts a redraw, so each frame of
 * the unchecking scale animation is drawn at its current value.
 */
package com.melrivo.app.customview;

import android.animation.ValueAnimator;

class UncheckScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SmoothCheckBox checkBox;

    UncheckScaleUpdateListener(SmoothCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        checkBox.scaleValue = (float) animation.getAnimatedValue();
        checkBox.postInvalidate();
    }
}
