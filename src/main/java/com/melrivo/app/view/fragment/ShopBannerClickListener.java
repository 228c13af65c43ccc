/*
 * Opens a shop banner's link in NewsDetailsActivity when the banner is tapped. The link is passed
 * as the "news_url" extra. Banners whose link CommonUtils.isEmpty reports as empty ignore the tap.
 */
package com.melrivo.app.view.fragment;

import android.content.Intent;

import com.melrivo.app.bean.ShopInfo;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.view.activity.NewsDetailsActivity;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

class ShopBannerClickListener implements OnBannerListener {

  final ShopFragment fragment;
  final List banners;

  ShopBannerClickListener(ShopFragment shopfragment, List list) {
    this.fragment = shopfragment;
    banners = list;
  }

  @Override
  public void OnBannerClick(int position) {
      // The position indexes the list ShopFragment.setupBanner passed in, which is also the order
      // of the displayed images.
      String link_path = ((ShopInfo.Banner) banners.get(position)).getLink_path();
      if(!CommonUtils.isEmpty(link_path)){
          Intent intent = new Intent(fragment.getActivity(), NewsDetailsActivity.class);
          intent.putExtra("news_url", link_path);
          fragment.startActivity(intent);
      }
    }
}
