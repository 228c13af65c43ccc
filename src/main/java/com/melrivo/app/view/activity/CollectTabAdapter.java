/*
 * Supplies a MagicIndicator CommonNavigator with one tab per title string: a plain title view that
 * turns from black to white when selected, drawn over a red, padded indicator that wraps the
 * selected title. Tapping a tab hands this adapter and that tab's index to PageClickListener.
 */
package com.melrivo.app.view.activity;

import android.content.Context;

import com.melrivo.app.R;

class CollectTabAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {
    final MyCollectActivity activity;
    final String[] titles;

    CollectTabAdapter(MyCollectActivity myCollectActivity, String[] titles) {
        activity = myCollectActivity;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null array gives zero tabs, so no title views are built and titles is never indexed.
        return titles == null ? 0 : titles.length;
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
        net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator(context);
        // The indicator reaches 12dp beyond the title on the left and right and 2dp above and
        // below it, each converted to pixels with the activity's display density.
        indicator.setHorizontalPadding(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(activity, 12));
        indicator.setVerticalPadding(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(activity, 2));
        indicator.setFillColor(activity.getResources().getColor(R.color.btn_bg_red));
        return indicator;
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int i) {
        net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView titleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView(context);
        titleView.setText(titles[i]);
        titleView.setNormalColor(activity.getResources().getColor(R.color.black));
        titleView.setSelectedColor(activity.getResources().getColor(R.color.white));
        // Each listener captures its own index i, so it reports the tab that was tapped rather
        // than the current selection.
        titleView.setOnClickListener(new PageClickListener(this,i));
        return titleView;
    }

}
