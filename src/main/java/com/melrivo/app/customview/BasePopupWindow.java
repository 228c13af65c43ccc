package com.melrivo.app.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Full-width popup that slides in at the bottom of the screen. The content is inflated from
 * getLayoutId() during construction, and bindViews and bindListeners run before the constructor
 * returns, so subclasses can use their views right after super().
 */
public abstract class BasePopupWindow extends PopupWindow {
    private final Context context;

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        bindViews(contentView);
        bindListeners();
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    protected abstract int getLayoutId();

    protected abstract void bindViews(View contentView);

    protected abstract void bindListeners();

    /**
     * Shows the popup at the bottom of the screen. parentLayoutId names the layout of the screen
     * it opens over; the window of that screen (the activity's decor view) is the anchor.
     */
    public void showAtLocation(int parentLayoutId) {
        View parent;
        if (context instanceof Activity) {
            parent = ((Activity) context).getWindow().getDecorView();
        } else {
            parent = LayoutInflater.from(context).inflate(parentLayoutId, null);
        }
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
