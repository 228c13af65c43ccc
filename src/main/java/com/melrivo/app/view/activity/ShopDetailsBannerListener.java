/*
 * Opens the image preview when a banner slide is clicked, passing the whole image URL list and the
 * clicked slide's position.
 */
package com.melrivo.app.view.activity;

import android.content.Intent;

import java.util.ArrayList;

class ShopDetailsBannerListener implements com.youth.banner.listener.OnBannerListener {
    final ShopDetailsActivity activity;
    final ArrayList imgUrlList;

    ShopDetailsBannerListener(ShopDetailsActivity activity, ArrayList imgUrlList) {
        this.activity = activity;
        this.imgUrlList = imgUrlList;
    }

    @Override
    public void OnBannerClick(int position) {
        Intent intent = new Intent(this.activity, ImgPreviewActivity.class);
        // The list and start position travel as the extras imgUrlList and index, so the preview
        // opens on the clicked slide.
        intent.putStringArrayListExtra("imgUrlList", this.imgUrlList);
        intent.putExtra("index", position);
        this.activity.startActivity(intent);
    }
}
