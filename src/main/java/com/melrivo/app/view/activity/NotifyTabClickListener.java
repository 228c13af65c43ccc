/*
 * Switches the activity's viewPager to this tab's stored position when the tab is tapped, so the
 * adapter's tab order must match the pager's page order.
 */
package com.melrivo.app.view.activity;

import android.view.View;

class NotifyTabClickListener implements View.OnClickListener {
    final NotifyTabAdapter adapter;
    final int position;

    NotifyTabClickListener(NotifyTabAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.activity.viewPager.setCurrentItem(this.position);
    }
}
