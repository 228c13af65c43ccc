/*
 * Measures a grid RecyclerView to the size of its content, so it can sit inside a wrap-content or
 * scrolling parent. onMeasure walks every adapter position and has measureFirstChild fill the
 * shared childSize array with the measured item size plus margins. It adds that size once per row
 * when vertical, or once per column when horizontal, and takes the first item's size on the other
 * axis. An exact size from the parent replaces the summed value on its axis.
 */
package com.melrivo.app.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class FullyGridLayoutManager extends GridLayoutManager {
    /**
     * Reused across loop steps and across onMeasure calls: [0] is the width plus left and right
     * margins, [1] is the height plus top and bottom margins.
     */
    private int[] childSize = new int[2];//获取childSize的长度和宽度，动态测量childView

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);

    }

    /*
     * 作用：获取childSize的长度和宽度，动态测量childView
     * */
    private void measureFirstChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] chidSize) {
        // Only positions below the adapter's item count are measured. Otherwise childSize keeps its
        // earlier values.
        if (position < getItemCount()) {
            try {
                View view = recycler.getViewForPosition(0);//只测量第一个子View
                if (view != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
                    view.measure(childWidthSpec, childHeightSpec);
                    chidSize[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    chidSize[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    // Hands the measured view back to the recycler, so it is available again for
                    // the layout pass.
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                // Any failure while getting or measuring the view is only logged, and childSize
                // keeps whatever it held before, which is zeros on the very first call.
                e.printStackTrace();
            }
        }
    }

    /*
    重写measure()方法来测量RecyclerView的长宽
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);//宽度模式
        int heightMode = View.MeasureSpec.getMode(heightSpec);//高度模式
        int widthSize = View.MeasureSpec.getSize(widthSpec);//布局实际的宽
        int heightSize = View.MeasureSpec.getSize(heightSpec);//布局实际的高

        // With zero items the loop never runs, so both sizes stay 0 unless the parent gives an
        // exact size.
        int childCount = getItemCount();//Item总数量
        int spanCount = getSpanCount();//获取列数
        int width = 0;
        int height = 0;
        int childWidthSpec = 0;
        int childHeightSpec = 0;
        //全部遍历循环
        for (int i = 0; i < childCount; i++) {
            childWidthSpec = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);
            measureFirstChild(recycler, i, childWidthSpec, childHeightSpec, childSize);

            if (getOrientation() == HORIZONTAL) {
                // This adds once per span group: with 7 items and spanCount 3, i is 0, 3 and 6, so
                // width becomes three times the measured item width. The vertical branch does the
                // same for height.
                if (i % spanCount == 0) {//如果是横向就累加宽度
                    width = width + childSize[0];
                }
                if (i == 0) {//高度取第一个子View高度
                    height = childSize[1];
                }
            } else {
                if (i % spanCount == 0) {//如果是纵向就累加高度
                    height = height + childSize[1];
                }
                if (i == 0) {//宽度取第一个子View宽度
                    width = childSize[0];
                }
            }
        }
        //根据上述计算得到最大宽高设置测量值
        switch (widthMode) {
            // There is no break: EXACTLY replaces the summed width with the parent's size and
            // falls into the empty cases, while AT_MOST and UNSPECIFIED keep the summed width as
            // it is.
            case View.MeasureSpec.EXACTLY://如果是确定的宽（match_parent或确定数值）
                width = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }


        // Must be called before onMeasure returns, and it is reached on every path, including the
        // zero-item case.
        setMeasuredDimension(width, height);
    }


}
