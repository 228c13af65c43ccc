/*
 * Static shortcuts for loading a URL into an ImageView with Glide. loadImage loads a Drawable and
 * attaches ImageScaleListener, which reshapes the view once the image is ready. The two with
 * overloads load a Bitmap at normal priority and cache the decoded resource on disk. They differ
 * only in whether the caller picks the placeholder.
 */
package com.melrivo.app.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melrivo.app.R;

public class GlideUtil {
    public static void loadImage(Context context, String url, ImageView imageView) {
        final RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.news_load_failed)
                .error(R.mipmap.news_load_failed);
        //listener作用范围仅为非固定尺寸imageview
        Glide.with(context).load(url).apply(requestOptions).listener(new ImageScaleListener(imageView)).into(imageView);
    }

    /**
     * loadding is a drawable resource id, used both while loading and when loading fails.
     */
    public static void with(Context context, String url, int loadding, ImageView imageView) {
        final RequestOptions requestOptions = new RequestOptions()
                .placeholder(loadding)
                .error(loadding)
                .priority(Priority.NORMAL)//优先级
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//缓存策略

        // asBitmap changes the request's resource type, so a RequestListener<Drawable> such as
        // ImageScaleListener could not be attached here.
        Glide
                .with(context)
                .asBitmap()//强制转换成Bitmap
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }


    public static void with(Context context, String url, ImageView imageView) {
        final RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.news_load_failed)
                .error(R.mipmap.news_load_failed)
                .priority(Priority.NORMAL)//优先级
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//缓存策略

        Glide
                .with(context)
                .asBitmap()//强制转换成Bitmap
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

}
