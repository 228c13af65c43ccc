/*
 * Click handler for one channel tab: it remembers the tab's position and selects the same index in
 * MoreActivity's view pager.
 */
package com.melrivo.app.view.activity;

import android.view.View;

class ChannelTabClickListener implements View.OnClickListener {

    final ChannelNavigatorAdapter outer;
    final int position;

    ChannelTabClickListener(ChannelNavigatorAdapter outer, int i) {
        this.outer = outer;
        position = i;
    }

    @Override
    public void onClick(View v) {
        outer.activity.moreViewPager.setCurrentItem(position);
    }
}
