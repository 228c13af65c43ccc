/*
 * Spaces the cells of a two-column grid. Every cell gets 30 px above it, and the two columns are
 * pushed apart by 30 px each on their facing sides. It reads the span index from GridLayoutManager
 * layout params, so it needs a GridLayoutManager.
 */
package com.melrivo.app.customview;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class ParameterGridItemDecoration extends RecyclerView.ItemDecoration {

    final ParameterPopup popup;

    ParameterGridItemDecoration(ParameterPopup popup) {
        this.popup = popup;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        outRect.top=30;
        //左列的item右边留间距，其余item左边留间距
        if (pos == 0) {
            // Example: a left cell gets right 30 and a right cell gets left 30, which leaves a 60
            // px gap between columns and none at the outer edges.
            outRect.left = 0;
            outRect.right = 30;
        } else  {
            outRect.right = 0;
            outRect.left = 30;

        }
    }
}
