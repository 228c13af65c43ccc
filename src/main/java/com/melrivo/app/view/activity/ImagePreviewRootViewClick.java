/*
 * A debounced click binding that routes a tap on a bound preview view into the activity's shared
 * onViewClicked method.
 */
package com.melrivo.app.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImagePreviewRootViewClick extends DebouncingOnClickListener {
    final ImgPreviewActivity_ViewBinding binding;
    final ImgPreviewActivity activity;

    ImagePreviewRootViewClick(ImgPreviewActivity_ViewBinding binding, ImgPreviewActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Quick repeat taps are filtered by the base class before this delegation runs.
        this.activity.onViewClicked(view);
    }
}
