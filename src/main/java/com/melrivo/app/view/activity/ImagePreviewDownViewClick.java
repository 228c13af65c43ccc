/*
 * A debounced click binding that hands a tap on another bound image preview view to the same
 * onViewClicked handler in the activity.
 */
package com.melrivo.app.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImagePreviewDownViewClick extends DebouncingOnClickListener {
    final ImgPreviewActivity_ViewBinding binding;
    final ImgPreviewActivity activity;

    ImagePreviewDownViewClick(ImgPreviewActivity_ViewBinding binding, ImgPreviewActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // This only delegates; the work triggered by the tap lives in the activity's handler.
        this.activity.onViewClicked(view);
    }
}
