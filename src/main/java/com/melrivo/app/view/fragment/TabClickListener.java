/*
 * Moves ShopFragment's pager to the page whose tab title was tapped.
 */
package com.melrivo.app.view.fragment;

import android.view.View;

class TabClickListener implements View.OnClickListener {

    final ChannelTitleAdapter adapter;
    final int index;

    TabClickListener(ChannelTitleAdapter channeltitleadapter, int i) {
      adapter = channeltitleadapter;
      index = i;
    }

    @Override
    public void onClick(View view) {
      // Relies on the tab index matching the pager page order built in ShopFragment.showChannel.
      adapter.fragment.viewPager.setCurrentItem(index);
    }
}
