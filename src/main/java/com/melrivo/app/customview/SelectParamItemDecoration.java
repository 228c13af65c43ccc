/*
 * Gives the attribute grid of the spec popup 30 px above every cell and 30 px on each column's
 * inner side. It needs GridLayoutManager layout params to read the span index.
 */
package com.melrivo.app.customview;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class SelectParamItemDecoration extends RecyclerView.ItemDecoration {

    final SelectParameterPopup popup;

    SelectParamItemDecoration(SelectParameterPopup popup) {
        this.popup = popup;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        outRect.top=30;
        //左列的item右边留间距，其余item左边留间距
        if (pos == 0) {
            // Span index 0 is the left column. Its cells get 30 px on the right, and cells in the
            // other column get 30 px on the left, so the two columns sit 60 px apart.
            outRect.left = 0;
            outRect.right = 30;
        } else  {
            outRect.right = 0;
            outRect.left = 30;

        }
    }
}
