/*
 * Closes the pager's host activity when a photo is tapped, then sets the exit transition to no
 * enter animation and R.anim.a3 as the exit animation.
 */
package com.melrivo.app.view.adapter;

import android.view.View;

import com.melrivo.app.R;

class CloseActivityListener implements View.OnClickListener {

    final PhotoPagerAdapter pager;

    CloseActivityListener(PhotoPagerAdapter pager) {
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {
        this.pager.activity.finish();
        this.pager.activity.overridePendingTransition(0,R.anim.a3);//关闭当前activity
    }
}
