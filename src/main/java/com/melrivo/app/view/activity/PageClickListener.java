/*
 * Click listener for one tab: it moves the view pager of the adapter's activity to the stored
 * position.
 */
package com.melrivo.app.view.activity;

import android.view.View;

/**
 * 点击时切换到对应页面
 */
class PageClickListener implements View.OnClickListener {
    final int position;
    final CollectTabAdapter outer;

    PageClickListener(CollectTabAdapter outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        outer.activity.viewPager.setCurrentItem(position);
    }
}
