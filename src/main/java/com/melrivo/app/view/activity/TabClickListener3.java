package com.melrivo.app.view.activity;

import android.view.View;

class TabClickListener3 implements View.OnClickListener {
    final NotifyTabAdapter adapter;
    final int position;

    TabClickListener3(NotifyTabAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.activity.viewPager.setCurrentItem(this.position);
    }
}
