/*
 * Supplies the tab strip of a MagicIndicator CommonNavigator for the order list. The tab count and
 * labels are read from the activity's titles list on each call. Each tab is drawn on a padded,
 * red-filled indicator. Clicking a tab hands its index, together with this adapter (whose pager
 * field holds the ViewPager), to PageTabClickListener.
 */
package com.melrivo.app.view.activity;

import android.content.Context;
import android.support.v4.view.ViewPager;

import com.melrivo.app.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;

class OrderTabNavigatorAdapter extends CommonNavigatorAdapter {


    /**
     * The activity is held rather than copying its titles, so the count and labels always reflect
     * the activity's current list when the navigator asks.
     */
    final OrderListActivity activity;

    final ViewPager pager;


    OrderTabNavigatorAdapter(OrderListActivity activity, ViewPager pager) {
        this.activity = activity;

        this.pager = pager;

    }

    @Override
    public int getCount() {
        // A null titles list yields zero tabs instead of a crash. getTitleView has no such guard,
        // so it relies on the navigator asking only for indexes below this count.
        return activity.titles == null ? 0 : activity.titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        WrapPagerIndicator linePagerIndicator = new WrapPagerIndicator(context);
        // Padding is converted from dp so the filled pill keeps the same size on every screen
        // density. For example, 12dp becomes 36px at a density of 3.
        linePagerIndicator.setHorizontalPadding(UIUtil.dip2px(activity, 12));
        linePagerIndicator.setVerticalPadding(UIUtil.dip2px(activity, 2));
        linePagerIndicator.setFillColor(activity.getResources().getColor(R.color.btn_bg_red));
        return linePagerIndicator;
    }



    @Override
    public IPagerTitleView getTitleView(Context context, int i) {
        net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView titleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView(context);

        titleView.setText(activity.titles.get(i));

        titleView.setNormalColor(activity.getResources().getColor(R.color.black));
        // Unselected tabs use black text and the selected tab uses white, which sits on the red
        // indicator fill.
        titleView.setSelectedColor(activity.getResources().getColor(R.color.white));
        titleView.setOnClickListener(new PageTabClickListener(this, i));

        return titleView;
    }
}
