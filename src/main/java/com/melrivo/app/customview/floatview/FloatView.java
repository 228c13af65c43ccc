package com.melrivo.app.customview.floatview;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melrivo.app.customview.floatview.listener.OnFloatViewClickListener;

/**
 * Shows a FloatRootView over the content of one activity (a view inside the activity, not a
 * window overlay) and reports its taps.
 */
public class FloatView implements View.OnClickListener {

    private final Activity activity;
    private FloatRootView rootView;
    private OnFloatViewClickListener floatClickListener;

    public FloatView(Activity activity) {
        this.activity = activity;
    }

    /**
     * Adds the floating icon at the lower right of the activity content, above the bottom tabs.
     */
    public void showFloat(Context context) {
        if (rootView == null) {
            rootView = new FloatRootView(context);
            rootView.setOnClickListener(this);
            float density = context.getResources().getDisplayMetrics().density;
            int size = (int) (56 * density);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.BOTTOM);
            params.setMargins(0, 0, (int) (16 * density), (int) (80 * density));
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(rootView, params);
        }
        rootView.setVisibility(View.VISIBLE);
    }

    public void setOnFloatClickListener(OnFloatViewClickListener listener) {
        floatClickListener = listener;
    }

    public void visibility(int visibility) {
        if (rootView != null) {
            rootView.setVisibility(visibility);
        }
    }

    @Override
    public void onClick(View v) {
        if (floatClickListener != null) {
            floatClickListener.onClick(rootView);
        }
    }
}
