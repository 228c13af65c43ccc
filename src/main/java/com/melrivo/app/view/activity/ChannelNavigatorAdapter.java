package com.melrivo.app.view.activity;

import android.content.Context;

import com.melrivo.app.R;
import com.melrivo.app.bean.ChannelBean;

import java.util.List;

/**
 * Supplies one title per channel and a single indicator for MoreActivity's tab strip.
 */
class ChannelNavigatorAdapter extends net.lucode.hackware.magicindicator.b.b.a.a_2 {

    final MoreActivity activity;
    final List channels;


    ChannelNavigatorAdapter(MoreActivity moreactivity, List list) {
        super();
        this.activity = moreactivity;
        channels = list;
    }

    @Override
    public int getCount() {
        // A null channel list gives zero tabs instead of failing.
        return channels == null ? 0 : channels.size();
    }

    @Override
    public net.lucode.hackware.magicindicator.b.b.a.c_2 getIndicator(Context context) {
        net.lucode.hackware.magicindicator.b.b.b.e_2 indicator = new net.lucode.hackware.magicindicator.b.b.b.e_2(context);
        // Horizontal padding is 12 dip and vertical padding 2 dip.
        indicator.setHorizontalPadding(net.lucode.hackware.magicindicator.b.b_2.dip2px(activity, 12D));
        indicator.setVerticalPadding(net.lucode.hackware.magicindicator.b.b_2.dip2px(activity, 2D));
        indicator.setFillColor(activity.getResources().getColor(R.color.btn_bg_red));
        return indicator;
    }

    @Override
    public net.lucode.hackware.magicindicator.b.b.a.d_2 getTitleView(Context context, int i) {
        net.lucode.hackware.magicindicator.b.b.d.e_2 titleView = new net.lucode.hackware.magicindicator.b.b.d.e_2(context);
        // channels is a raw List, so every element must be a ChannelBean.DataDetailRespons or this
        // cast throws.
        titleView.setText(((ChannelBean.DataDetailRespons) channels.get(i)).getChannel_name());
        titleView.setNormalColor(activity.getResources().getColor(R.color.black));
        titleView.setSelectedColor(activity.getResources().getColor(R.color.white));
        // Each title gets its own listener holding its index i.
        titleView.setOnClickListener(new TabClickListener2(this, i));
        return titleView;
    }
}
