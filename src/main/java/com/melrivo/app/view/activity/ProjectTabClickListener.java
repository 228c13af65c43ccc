/*
 * Moves ProjectChanceActivity's view pager to the tab index captured when this listener was made.
 * It reaches the activity through the adapter that built the title.
 */
package com.melrivo.app.view.activity;

import android.view.View;

class ProjectTabClickListener implements View.OnClickListener {

    final ProjectTabAdapter adapter;
    final int index;

    ProjectTabClickListener(ProjectTabAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // The index was bounded by the titles count when the title view was created.
        adapter.activity.viewPager.setCurrentItem(index);
    }
}
