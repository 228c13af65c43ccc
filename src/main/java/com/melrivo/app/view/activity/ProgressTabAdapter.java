/*
 * Supplies the tab strip of ModulProgressActivity: one plain text title per entry in titles, with
 * a pill indicator filled in the red button color behind the selected tab. Colors and dp
 * conversions use the activity's resources instead of the context passed in, and each title sends
 * its clicks to a TitleClickListener holding this adapter and the tab index.
 */
package com.melrivo.app.view.activity;

import android.content.Context;

import com.melrivo.app.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;

/**
 * tab适配器
 */

class ProgressTabAdapter extends CommonNavigatorAdapter {
    final String[] titles;
    final ModulProgressActivity activity;

    ProgressTabAdapter(ModulProgressActivity activity, String[] titles) {
        this.activity = activity;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null titles array gives zero tabs instead of an exception, so getTitleView is never
        // asked for an index.
        return titles == null ? 0 : titles.length;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        WrapPagerIndicator indicator = new WrapPagerIndicator(context);
        // Pads the pill 12 dp to each side and 2 dp above and below the title, converted to pixels
        // for the activity's screen density.
        indicator.setHorizontalPadding(UIUtil.dip2px(activity, 12));
        indicator.setVerticalPadding(UIUtil.dip2px(activity, 2));
        indicator.setFillColor(activity.getResources().getColor(R.color.btn_bg_red));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView titleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView(context);
        titleView.setText(titles[index]);
        titleView.setNormalColor(activity.getResources().getColor(R.color.black));
        titleView.setSelectedColor(activity.getResources().getColor(R.color.white));
        titleView.setOnClickListener(new TitleClickListener(this, index));
        return titleView;
    }
}
