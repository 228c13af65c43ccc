/*
 * Supplies the tab strip for NotifyMessageActivity's MagicIndicator: one colour-transition title
 * per string and a filled pill indicator behind the selected tab. The navigator asks getCount for
 * the number of tabs and builds a title view for each index. The titles therefore must line up
 * with the pager pages by position.
 */
package com.melrivo.app.view.activity;

import android.content.Context;

import com.melrivo.app.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;

class NotifyTabAdapter extends CommonNavigatorAdapter {
    final NotifyMessageActivity activity;
    final String[] titles;

    NotifyTabAdapter(NotifyMessageActivity activity, String[] strings) {
        this.activity = activity;
        this.titles = strings;
    }

    @Override
    public int getCount() {
        // A null titles array yields zero tabs instead of failing.
        return this.titles == null ? 0 : this.titles.length;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        final WrapPagerIndicator indicator = new WrapPagerIndicator(context);
        // Padding is converted from dp using the activity, so the pill extends 12dp past the text
        // on each side and 4dp above and below it.
        indicator.setHorizontalPadding(UIUtil.dip2px(this.activity, 12.0d));
        indicator.setVerticalPadding(UIUtil.dip2px(this.activity, 4.0d));
        indicator.setFillColor(this.activity.getResources().getColor(R.color.btn_bg_red));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setText(this.titles[index]);
        // Black text turns white when selected, so it reads against the red pill from
        // getIndicator.
        titleView.setNormalColor(this.activity.getResources().getColor(R.color.color_black));
        titleView.setSelectedColor(this.activity.getResources().getColor(R.color.white));
        titleView.setOnClickListener(new NotifyTabClickListener(this, index));
        return titleView;
    }
}
