package com.melrivo.app.customview.floatview.listener;

import com.melrivo.app.customview.floatview.FloatRootView;

/**
 * Told when the floating view is tapped.
 */
public interface OnFloatViewClickListener {
    void onClick(FloatRootView view);
}
