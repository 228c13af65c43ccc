/*
 * Glide listener that, once an image is ready, switches its ImageView to center-crop and sets the
 * width from CommonUtils.getPxByDp(100), with a wrap-content height. Both callbacks return false,
 * so Glide still puts the loaded image, or the error drawable, on the target itself.
 */
package com.melrivo.app.utils;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * 只作用于非固定尺寸ImageView
 */
final class ImageScaleListener implements RequestListener<Drawable> {

    final ImageView imageView;

    ImageScaleListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        //图片加载完成后调整缩放方式和尺寸
        if (this.imageView == null) {
            return false;
        } else {
            ImageView.ScaleType scaleType = this.imageView.getScaleType();
            if (scaleType != ImageView.ScaleType.CENTER_CROP) {
                this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            ViewGroup.LayoutParams params = this.imageView.getLayoutParams();
            params.width = CommonUtils.getPxByDp(100);//总宽度
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Reassigning the params through setLayoutParams is what makes the new width take
            // effect, because editing the params object alone does not request a new layout.
            this.imageView.setLayoutParams(params);
        }
        return false;
    }
}
