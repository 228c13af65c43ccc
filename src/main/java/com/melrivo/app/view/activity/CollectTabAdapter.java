package com.melrivo.app.view.activity;

import android.content.Context;

import com.melrivo.app.R;

/**
 * Supplies the tabs for MyCollectActivity, one per entry in titles.
 */
class CollectTabAdapter extends net.lucode.hackware.magicindicator.b.b.a.a_2 {
    final MyCollectActivity activity;
    final String[] titles;

    CollectTabAdapter(MyCollectActivity myCollectActivity, String[] titles) {
        activity = myCollectActivity;
        // The array is kept, not copied, so later changes by the caller show up in the tabs.
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null title array gives zero tabs rather than an exception.
        return titles == null ? 0 : titles.length;
    }

    @Override
    public net.lucode.hackware.magicindicator.b.b.a.c_2 getIndicator(Context context) {
        net.lucode.hackware.magicindicator.b.b.b.e_2 indicator = new net.lucode.hackware.magicindicator.b.b.b.e_2(context);
        // The paddings 12 and 2 are passed together with the activity as context.
        indicator.setHorizontalPadding(net.lucode.hackware.magicindicator.b.b_2.dip2px(activity, 12));
        indicator.setVerticalPadding(net.lucode.hackware.magicindicator.b.b_2.dip2px(activity, 2));
        indicator.setFillColor(activity.getResources().getColor(R.color.btn_bg_red));
        return indicator;
    }

    @Override
    public net.lucode.hackware.magicindicator.b.b.a.d_2 getTitleView(Context context, final int i) {
        net.lucode.hackware.magicindicator.b.b.d.e_2 titleView = new net.lucode.hackware.magicindicator.b.b.d.e_2(context);
        // i must be below getCount().
        titleView.setText(titles[i]);
        titleView.setNormalColor(activity.getResources().getColor(R.color.black));
        titleView.setSelectedColor(activity.getResources().getColor(R.color.white));
        // The listener receives this adapter and the tab index i of the title it belongs to.
        titleView.setOnClickListener(new PageClickListener(this,i));
        return titleView;
    }

}
