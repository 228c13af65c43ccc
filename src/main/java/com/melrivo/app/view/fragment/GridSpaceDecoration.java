/*
 * Spaces items of a RecyclerView grid by span position: every item gets a 15 px top gap, and the
 * horizontal 15 px gap is placed on the inner side of the span. For example, span index 0 gets
 * left 0 and right 15, while span index 1 gets left 15 and right 0.
 */
package com.melrivo.app.view.fragment;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class GridSpaceDecoration extends RecyclerView.ItemDecoration {

  final ProductListFragment fragment;

  @Override
  public void getItemOffsets(Rect rect, View view, RecyclerView recyclerview, RecyclerView.State state) {
    // Requires the item's layout params to be GridLayoutManager.LayoutParams; any other layout
    // manager makes this cast throw.
    int i = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
    rect.top = 15;
    if (i == 0) {
      rect.left = 0;
      rect.right = 15;
    } else {
      rect.right = 0;
      rect.left = 15;
    }
  }

  GridSpaceDecoration(ProductListFragment productlistfragment) {
    fragment = productlistfragment;
  }
}
