/*
 * A click listener for one product detail image that opens the image preview with the whole URL
 * list, starting at the position fixed when the listener was created.
 */
package com.melrivo.app.view.activity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

class ShopDetailsImageClickListener implements View.OnClickListener {
    final ShopDetailsActivity activity;
    final ArrayList imgUrlList;
    /**
     * position is captured at construction, so each image view needs its own listener instance.
     */
    final int position;

    ShopDetailsImageClickListener(ShopDetailsActivity activity, ArrayList imgUrlList, int position) {
        this.activity = activity;
        this.imgUrlList = imgUrlList;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, ImgPreviewActivity.class);
        // Uses the same extras as the banner click, imgUrlList and index.
        intent.putStringArrayListExtra("imgUrlList", this.imgUrlList);
        intent.putExtra("index", this.position);
        this.activity.startActivity(intent);
    }
}
