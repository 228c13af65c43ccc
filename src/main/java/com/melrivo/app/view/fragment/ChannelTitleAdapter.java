/*
 * Supplies the tab strip of ShopFragment with one title per shop channel and a rounded fill
 * indicator under the selected tab. ShopFragment.showChannel hands it the channel list and
 * installs it in a CommonNavigator. Each title gets a TabClickListener carrying its position, so a
 * tap moves ShopFragment's ViewPager to the page built for the same channel. Tab index i and pager
 * page i stay aligned only because both are built from the same list in the same order.
 */
package com.melrivo.app.view.fragment;

import android.content.Context;

import com.melrivo.app.R;
import com.melrivo.app.bean.ShopInfo;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;

/**
 * 分类标题
 */
class ChannelTitleAdapter extends CommonNavigatorAdapter {

    final ShopFragment fragment;
    /**
     * Raw list whose elements are cast to ShopInfo.Channel in getTitleView; null is tolerated by
     * getCount.
     */
    final List channels;

    ChannelTitleAdapter(ShopFragment fragment, List list) {
        this.fragment = fragment;
        channels = list;
    }

    @Override
    public int getCount() {
        // A null channel list yields zero tabs instead of a NullPointerException.
        return channels != null ? channels.size() : 0;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        WrapPagerIndicator wrapPagerIndicator = new WrapPagerIndicator(context);
        // Padding is converted from dp to pixels against the fragment's activity, so the fill
        // extends 12 dp beside and 2 dp above and below the title text.
        wrapPagerIndicator.setHorizontalPadding(UIUtil.dip2px(fragment.getActivity(), 12D));
        wrapPagerIndicator.setVerticalPadding(UIUtil.dip2px(fragment.getActivity(), 2D));
        wrapPagerIndicator.setFillColor(fragment.getResources().getColor(R.color.btn_bg_red));
        return wrapPagerIndicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int i) {
        net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView titleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView(context);
        titleView.setText(((ShopInfo.Channel) channels.get(i)).getType_name());
        titleView.setNormalColor(fragment.getResources().getColor(R.color.black));
        // Titles are black when idle and white when selected, which keeps the selected text
        // readable on the red indicator fill.
        titleView.setSelectedColor(fragment.getResources().getColor(R.color.white));
        // The tab position is captured here so a tap can select the matching ViewPager page.
        titleView.setOnClickListener(new TabClickListener(this, i));
        return titleView;
    }
}
