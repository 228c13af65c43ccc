/*
 * Supplies a MagicIndicator CommonNavigator with one tab per channel for MoreActivity. getCount
 * sizes the strip, getTitleView builds a titled tab for each position, and getIndicator draws the
 * shared highlight behind the selected tab. Tapping a tab creates a ChannelTabClickListener that
 * moves MoreActivity's view pager to that position, so tabs and pages share the same index.
 */
package com.melrivo.app.view.activity;

import android.content.Context;

import com.melrivo.app.R;
import com.melrivo.app.bean.ChannelBean;

import java.util.List;

class ChannelNavigatorAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {

    final MoreActivity activity;
    /**
     * Raw list whose elements getTitleView casts to ChannelBean.DataDetailRespons; a null list is
     * reported as zero tabs.
     */
    final List channels;


    ChannelNavigatorAdapter(MoreActivity moreactivity, List list) {
        super();
        this.activity = moreactivity;
        channels = list;
    }

    @Override
    public int getCount() {
        return channels == null ? 0 : channels.size();
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
        net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator(context);
        // Padding is converted from dp against the activity: 12dp on either side of the title text
        // and 2dp above and below it.
        indicator.setHorizontalPadding(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(activity, 12D));
        indicator.setVerticalPadding(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(activity, 2D));
        indicator.setFillColor(activity.getResources().getColor(R.color.btn_bg_red));
        return indicator;
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int i) {
        net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView titleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView(context);
        titleView.setText(((ChannelBean.DataDetailRespons) channels.get(i)).getChannel_name());
        titleView.setNormalColor(activity.getResources().getColor(R.color.black));
        titleView.setSelectedColor(activity.getResources().getColor(R.color.white));
        titleView.setOnClickListener(new ChannelTabClickListener(this, i));
        return titleView;
    }
}
