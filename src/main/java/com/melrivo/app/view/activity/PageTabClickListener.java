/*
 * Handles a click on one tab by switching the pager held by the given OrderTabNavigatorAdapter to
 * the page index fixed at construction.
 */
package com.melrivo.app.view.activity;

import android.view.View;

class PageTabClickListener implements View.OnClickListener {

    final OrderTabNavigatorAdapter adapter;
    final int index;

    PageTabClickListener(OrderTabNavigatorAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // The index must be a valid page of that pager, because it is passed to setCurrentItem as
        // it is.
        adapter.pager.setCurrentItem(index);
    }
}
