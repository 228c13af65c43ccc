/*
 * Loads banner images through Glide, with one placeholder-and-error option set built per loader
 * and reused for every image it shows.
 */
package com.melrivo.app.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melrivo.app.R;
import com.youth.banner.loader.ImageLoader;

/**
 * 描述：Banner自定义加载图片
 */
public class BannerImageLoader extends ImageLoader {

    //Glide 加载图片简单用法
    final RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.mipmap.news_load_failed)
            .error(R.mipmap.news_load_failed);
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path object is cast to String, so each banner item must be a String URL or null; any
        // other type throws ClassCastException before Glide is reached.
        Glide.with(context)
                .load((String) path)
                .apply(requestOptions)
                .into(imageView);
    }

}
