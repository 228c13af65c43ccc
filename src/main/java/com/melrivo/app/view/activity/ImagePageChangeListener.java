/*
 * Keeps the image preview's current position and its one-based page label in step with the pager.
 */
package com.melrivo.app.view.activity;

import android.support.v4.view.ViewPager;

class ImagePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final ImgPreviewActivity activity;

    ImagePageChangeListener(ImgPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int i) {
        this.activity.currentIndex = i;
        // startIndex is one-based for display, so page 0 shows as 1.
        this.activity.startIndex = i + 1;
        this.activity.index.setText("" + this.activity.startIndex);
    }
}
