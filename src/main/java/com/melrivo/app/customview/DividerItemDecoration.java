/*
 * Draws a separator after each visible child of a RecyclerView laid out in one vertical or
 * horizontal line. It reserves room for that separator in getItemOffsets, so the line sits in a
 * gap and not over an item. The two-argument constructor uses the theme's listDivider drawable at
 * 2 px. The other constructors call it, then either swap in a drawable resource or add a filled
 * Paint with its own size, color and optional side padding.
 */
package com.melrivo.app.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    //系统属性
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    //线的厚度
    private int dividerSize = 2;
    //左右边距
    private int padding = 0;
    //分割线
    private Drawable divider;
    //画笔
    private Paint paint;
    //方向
    private int orientation;
    /**
     * Any orientation other than VERTICAL or HORIZONTAL throws, so onDraw and getItemOffsets only
     * ever see these two values.
     */
    public DividerItemDecoration(Context context, int orientation) {
        if (orientation != LinearLayoutManager.VERTICAL &&
                orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;
        // ATTRS holds a single attribute, so index 0 is listDivider. The TypedArray is recycled
        // right after reading, as the framework requires.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        //获取系统的listDivider属性,完成自定义的DividerItemDecoration传入给divider
        divider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        //绘制---分分割线
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    //绘制竖向item分割线
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        // Example: a parent width of 1080, no parent padding and padding 20 give a line from x 20
        // to x 1060.
        int left = parent.getPaddingLeft() + this.padding;
        int right = parent.getMeasuredWidth() - parent.getPaddingRight() - this.padding;
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts just below the child's bottom margin and is dividerSize tall, which
            // is the same band getItemOffsets leaves empty. A bottom of 300, margin 0 and size 2
            // give a band from 300 to 302.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            // Only the color constructors set paint. Their divider still holds the theme drawable
            // from this(...), so both are drawn, the paint rectangle last.
            if (paint != null) {
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    //绘制横向item分割线
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        // The line spans the parent's full height minus its padding; the padding field is not
        // applied in this direction.
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            if (paint != null) {
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //绘制---设置item的边距
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Every item, the last one included, gets the offset on its bottom or right side only,
            // which matches where the draw methods place the line.
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    //自定义图片---decorator
    public DividerItemDecoration(Context context, int orientation, int drawableId) {
        this(context, orientation);
        // This replaces the theme drawable, and the size is taken from the drawable's intrinsic
        // height in either orientation.
        divider = ContextCompat.getDrawable(context, drawableId);
        dividerSize = divider.getIntrinsicHeight();
    }
    //自定义高度颜色---paint
    public DividerItemDecoration(Context context, int orientation, int dividerSize, int dividerColor) {
        this(context, orientation);

        this.dividerSize = dividerSize;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        //设置样式
        paint.setStyle(Paint.Style.FILL);
    }

    //自定义左右边距
    public DividerItemDecoration(Context context, int orientation, int dividerSize, int padding, int dividerColor) {
        this(context, orientation);
        // Same as the color constructor, plus left and right insets, which only vertical lists
        // use.
        this.padding = padding;
        this.dividerSize = dividerSize;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        //设置样式
        paint.setStyle(Paint.Style.FILL);
    }
}
