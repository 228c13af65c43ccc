// Stand-in for the support-library flexbox (FlexboxLayoutManager), written from the app's callers.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays a RecyclerView's items left to right in rows, starting a new row when the next item does
 * not fit (with FlexWrap.WRAP). Spare row width goes to items by their flex grow, else is placed
 * by the justify-content mode; within a row items sit by their align-self. The rows scroll
 * vertically.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    private static final int ALIGN_AUTO = -1;
    private static final int ALIGN_FLEX_START = 0;
    private static final int ALIGN_FLEX_END = 1;
    private static final int ALIGN_CENTER = 2;
    private static final int ALIGN_STRETCH = 4;

    private int flexDirection = FlexDirection.ROW;
    private int flexWrap = FlexWrap.WRAP;
    private int justifyContent = JustifyContent.FLEX_START;
    private int scrollOffset;
    private int contentHeight;

    public FlexboxLayoutManager(Context context) {
    }

    public int getFlexDirection() {
        return flexDirection;
    }

    /** Only FlexDirection.ROW is laid out. */
    public void setFlexDirection(int flexDirection) {
        this.flexDirection = flexDirection;
        requestLayout();
    }

    public int getFlexWrap() {
        return flexWrap;
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    public int getJustifyContent() {
        return justifyContent;
    }

    public void setJustifyContent(int justifyContent) {
        this.justifyContent = justifyContent;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        }
        return new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        int left = getPaddingLeft();
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        List<View> line = new ArrayList<>();
        int lineWidth = 0;
        int y = getPaddingTop();
        // A view is made and laid out for every item on each pass, off-screen ones included. The
        // library's manager fills only the visible area.
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = outerWidth(child);
            // An item wider than the row still gets a row of its own and keeps its measured width,
            // because flex shrink is not applied here. The library shrinks items by their flex
            // shrink, which is 1 by default, so they fit the line.
            if (flexWrap != FlexWrap.NOWRAP && !line.isEmpty() && lineWidth + w > available) {
                y += layoutLine(line, left, y, available - lineWidth);
                line.clear();
                lineWidth = 0;
            }
            line.add(child);
            lineWidth += w;
        }
        if (!line.isEmpty()) {
            y += layoutLine(line, left, y, available - lineWidth);
        }
        contentHeight = y + getPaddingBottom() - getPaddingTop();
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll()));
        offsetChildrenVertical(-scrollOffset);
    }

    /** Lays out one row at top; returns its height. */
    private int layoutLine(List<View> line, int left, int top, int spare) {
        float totalGrow = 0;
        for (View child : line) {
            totalGrow += ((LayoutParams) child.getLayoutParams()).getFlexGrow();
        }
        if (spare > 0 && totalGrow > 0) {
            for (View child : line) {
                float grow = ((LayoutParams) child.getLayoutParams()).getFlexGrow();
                if (grow > 0) {
                    int extra = (int) (spare * grow / totalGrow);
                    remeasure(child, child.getMeasuredWidth() + extra, child.getMeasuredHeight());
                }
            }
            spare = 0;
        }
        int height = 0;
        for (View child : line) {
            height = Math.max(height, outerHeight(child));
        }
        int n = line.size();
        int x = left;
        float gap = 0;
        if (spare > 0) {
            switch (justifyContent) {
                case JustifyContent.FLEX_END:
                    x += spare;
                    break;
                case JustifyContent.CENTER:
                    x += spare / 2;
                    break;
                case JustifyContent.SPACE_BETWEEN:
                    gap = n > 1 ? (float) spare / (n - 1) : 0;
                    break;
                case JustifyContent.SPACE_AROUND:
                    gap = (float) spare / n;
                    x += (int) (gap / 2);
                    break;
                default:
                    break;
            }
        }
        float position = x;
        for (View child : line) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int align = lp.getAlignSelf() == ALIGN_AUTO ? ALIGN_FLEX_START : lp.getAlignSelf();
            if (align == ALIGN_STRETCH) {
                remeasure(child, child.getMeasuredWidth(), height - lp.topMargin - lp.bottomMargin);
            }
            int childTop = top + lp.topMargin;
            if (align == ALIGN_FLEX_END) {
                childTop = top + height - outerHeight(child) + lp.topMargin;
            } else if (align == ALIGN_CENTER) {
                childTop = top + (height - outerHeight(child)) / 2 + lp.topMargin;
            }
            layoutDecoratedWithMargins(child, (int) position, childTop - lp.topMargin,
                    (int) position + outerWidth(child), childTop - lp.topMargin + outerHeight(child));
            position += outerWidth(child) + gap;
        }
        return height;
    }

    private void remeasure(View child, int width, int height) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        child.measure(widthSpec, heightSpec);
    }

    private int outerWidth(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    private int outerHeight(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }

    private int maxScroll() {
        return Math.max(0, contentHeight - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrolling only shifts the views already laid out and never adds or recycles any. The
        // library's manager fills rows that come into view and recycles those that leave.
        int target = Math.max(0, Math.min(scrollOffset + dy, maxScroll()));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return scrollOffset;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return contentHeight;
    }

    /** Item layout parameters with the flex grow and align-self of one item. */
    public static class LayoutParams extends RecyclerView.LayoutParams {

        private float flexGrow;
        private int alignSelf = ALIGN_AUTO;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public float getFlexGrow() {
            return flexGrow;
        }

        /** Share of the row's spare width this item takes (0 takes none). */
        public void setFlexGrow(float flexGrow) {
            this.flexGrow = flexGrow;
        }

        public int getAlignSelf() {
            return alignSelf;
        }

        /** -1 follows the row (top), 0 top, 1 bottom, 2 centre, 4 stretch to the row's height. */
        public void setAlignSelf(int alignSelf) {
            this.alignSelf = alignSelf;
        }
    }
}
