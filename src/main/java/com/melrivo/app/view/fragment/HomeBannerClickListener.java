/*
 * Opens a home banner's link in NewsDetailsActivity when the banner is tapped. The link is passed
 * as the "news_url" extra. Banners whose link CommonUtils.isEmpty reports as empty ignore the tap.
 */
package com.melrivo.app.view.fragment;

import android.content.Intent;

import com.melrivo.app.bean.HomeIndexBean;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.view.activity.NewsDetailsActivity;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

class HomeBannerClickListener implements OnBannerListener {

    final HomeFragment fragment;
    final List banners;

    HomeBannerClickListener(HomeFragment homefragment, List list) {
      fragment = homefragment;
      banners = list;
    }

    @Override
    public void OnBannerClick(int position) {
      // The banner position indexes the same list the banner was built from, so the list order
      // must match the displayed images.
      String link_path = ((HomeIndexBean.BannelListDetailRespons) banners.get(position)).getLink_path();
      if(!CommonUtils.isEmpty(link_path)){
        Intent intent = new Intent(fragment.getActivity(), NewsDetailsActivity.class);
        intent.putExtra("news_url", link_path);
        fragment.startActivity(intent);
      }
    }
}
