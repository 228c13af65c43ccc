/*
 * Click listener that moves the owner's activity view pager to the page index fixed when the
 * listener was made.
 */
package com.melrivo.app.view.activity;

import android.view.View;

class TitleClickListener implements View.OnClickListener {
    final int position;
    final ProgressTabAdapter owner;

    TitleClickListener(ProgressTabAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.activity.viewPager.setCurrentItem(position);
    }
}
