/*
 * Dims the button to 60 percent opacity while it is pressed or disabled, and restores full opacity
 * otherwise.
 */
package com.melrivo.app.customview.im;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * 发送按钮：按下或不可用时变淡
 */
public class StateButton extends AppCompatButton {
    private static final float PRESSED_ALPHA = 0.6f;

    public StateButton(Context context) {
        super(context);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Runs whenever the pressed or enabled state changes, so setEnabled(false) dims the button
        // at once.
        setAlpha(isPressed() || !isEnabled() ? PRESSED_ALPHA : 1f);
    }
}
