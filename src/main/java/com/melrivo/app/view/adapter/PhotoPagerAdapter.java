/*
 * Shows a list of image URLs as zoomable PhotoView pages in a ViewPager. Each page is built on
 * demand, loaded through GlideUtil with a failure placeholder, and removed from the container when
 * the pager destroys it. Tapping any page finishes the host activity through
 * CloseActivityListener, which reads the package-private activity field.
 */
package com.melrivo.app.view.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrivo.app.R;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.GlideUtil;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {


    private List<String> urls;
    private LayoutInflater inflater;
    Activity activity;

    public PhotoPagerAdapter(List<String> urls, Activity activity) {
        this.urls = urls;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        // When CommonUtils.isEmpty reports the URL as empty, an empty string is passed instead,
        // together with the default_img_failed placeholder.
        GlideUtil.with(activity, CommonUtils.isEmpty(urls.get(position)) ? "" : urls.get(position), R.mipmap.default_img_failed,photoView);
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        photoView.setOnClickListener(new CloseActivityListener(this));
        return photoView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key that instantiateItem returns, so comparing identities is
        // enough.
        return view == object;
    }
}
