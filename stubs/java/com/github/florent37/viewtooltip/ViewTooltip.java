// Stand-in for ViewTooltip (com.github.florent37.viewtooltip), written from the app's callers.
package com.github.florent37.viewtooltip;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A text bubble shown next to a view in a popup window. Build it with on(view) and the chained
 * settings, then show().
 */
public class ViewTooltip {

    public enum ALIGN { START, CENTER, END }

    public enum Position { LEFT, RIGHT, TOP, BOTTOM }

    private final View anchor;
    private ALIGN align = ALIGN.CENTER;
    private Position position = Position.TOP;
    private boolean autoHide;
    private long duration;
    private boolean clickToHide;
    private int corner = 30;
    private int color = Color.BLACK;
    private int textColor = Color.WHITE;
    private int distance;
    private boolean shadow = true;
    private String text = "";

    private ViewTooltip(View anchor) {
        this.anchor = anchor;
    }

    public static ViewTooltip on(View view) {
        return new ViewTooltip(view);
    }

    public ViewTooltip align(ALIGN value) {
        align = value;
        return this;
    }

    public ViewTooltip position(Position value) {
        position = value;
        return this;
    }

    /** Hides the bubble duration ms after it shows, when autoHide is true. */
    public ViewTooltip autoHide(boolean value, long duration) {
        autoHide = value;
        this.duration = duration;
        return this;
    }

    public ViewTooltip clickToHide(boolean value) {
        clickToHide = value;
        return this;
    }

    public ViewTooltip corner(int radius) {
        corner = radius;
        return this;
    }

    public ViewTooltip color(int value) {
        color = value;
        return this;
    }

    public ViewTooltip textColor(int value) {
        textColor = value;
        return this;
    }

    public ViewTooltip distanceWithView(int value) {
        distance = value;
        return this;
    }

    public ViewTooltip withShadow(boolean value) {
        shadow = value;
        return this;
    }

    public ViewTooltip text(String value) {
        text = value == null ? "" : value;
        return this;
    }

    /** Shows the bubble beside the view. */
    public void show() {
        // The bubble here is a plain rounded box in a popup window with no arrow. The library's
        // tooltip draws an arrow pointing at the view.
        float density = anchor.getResources().getDisplayMetrics().density;
        TextView content = new TextView(anchor.getContext());
        content.setText(text);
        content.setTextColor(textColor);
        int pad = (int) (10 * density);
        content.setPadding(pad, pad / 2 + pad / 4, pad, pad / 2 + pad / 4);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(corner);
        content.setBackground(background);
        if (shadow) {
            content.setElevation(4 * density);
        }
        int widthLimit = anchor.getRootView().getWidth() > 0 ? anchor.getRootView().getWidth() : anchor.getResources().getDisplayMetrics().widthPixels;
        content.measure(View.MeasureSpec.makeMeasureSpec(widthLimit, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();

        final PopupWindow popup = new PopupWindow(content, w, h);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        if (clickToHide) {
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.dismiss();
                }
            });
        }

        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int ax = location[0];
        int ay = location[1];
        int aw = anchor.getWidth();
        int ah = anchor.getHeight();
        int x;
        int y;
        if (position == Position.TOP || position == Position.BOTTOM) {
            x = align == ALIGN.START ? ax : align == ALIGN.END ? ax + aw - w : ax + (aw - w) / 2;
            y = position == Position.TOP ? ay - h - distance : ay + ah + distance;
        } else {
            y = align == ALIGN.START ? ay : align == ALIGN.END ? ay + ah - h : ay + (ah - h) / 2;
            x = position == Position.LEFT ? ax - w - distance : ax + aw + distance;
        }
        x = Math.max(0, Math.min(x, widthLimit - w));
        popup.showAtLocation(anchor, android.view.Gravity.NO_GRAVITY, x, Math.max(0, y));
        if (autoHide) {
            content.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (popup.isShowing()) {
                        popup.dismiss();
                    }
                }
            }, duration);
        }
    }
}
