/*
 * Builds the tab strip for ProjectChanceActivity. There is one text title per entry in titles, a
 * filled indicator wraps the selected title, and each title gets a click listener that moves the
 * activity's view pager to that tab.
 */
package com.melrivo.app.view.activity;

import android.content.Context;

import com.melrivo.app.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;

class ProjectTabAdapter extends CommonNavigatorAdapter {

    final ProjectChanceActivity activity;
    final String[] titles;

    ProjectTabAdapter(ProjectChanceActivity activity, String[] titles) {
        this.activity = activity;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null titles array yields zero tabs instead of a NullPointerException, and it keeps the
        // indexes passed to getTitleView below titles.length.
        return titles == null ? 0 : titles.length;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        WrapPagerIndicator indicator = new WrapPagerIndicator(context);
        // Paddings are given in dp and converted to pixels for the activity's density. For
        // example, 12 dp becomes 24 px at density 2.
        indicator.setHorizontalPadding(UIUtil.dip2px(activity, 12.0));
        indicator.setVerticalPadding(UIUtil.dip2px(activity, 2.0));
        // The fill uses btn_bg_red. The selected title turns white on top of it, while the other
        // titles stay black.
        indicator.setFillColor(activity.getResources().getColor(R.color.btn_bg_red));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        titleView.setText(titles[index]);
        titleView.setNormalColor(activity.getResources().getColor(R.color.black));
        titleView.setSelectedColor(activity.getResources().getColor(R.color.white));
        // Each title gets a new listener that holds its own index, so tapping title 2 sets the
        // pager to item 2.
        titleView.setOnClickListener(new ProjectTabClickListener(this, index));
        return titleView;
    }
}
