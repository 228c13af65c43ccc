package com.melrivo.app.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gives every RecyclerView item a left inset of spacing pixels except the item at adapter position
 * 0, so gaps appear only between neighbouring items.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView
            parent, RecyclerView.State state) {
        outRect.left = spacing;
        if (parent.getChildAdapterPosition(view) == 0)
            outRect.left = 0;
    }
}
