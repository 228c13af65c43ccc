package com.melrivo.app.customview.floatview;

import android.content.Context;
import android.widget.ImageView;

import com.melrivo.app.R;

/**
 * The floating icon that FloatView lays over the activity's content.
 */
public class FloatRootView extends ImageView {

    public FloatRootView(Context context) {
        super(context);
        setImageResource(R.mipmap.head);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
