package com.melrivo.app.customview.alphatabs;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Bottom tab bar. Each child view is one tab, child i for page i of the bound ViewPager; the tab of
 * the current page is marked selected (setSelected), so the children show their selected icon and
 * text through state lists.
 */
public class AlphaTabsIndicator extends LinearLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private OnTabSelectedListener tabSelectedListener;

    public AlphaTabsIndicator(Context context) {
        super(context);
    }

    public AlphaTabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(this);
        }
        selectTab(viewPager.getCurrentItem());
    }

    /**
     * Spelling kept as the callers write it.
     */
    public void setOnTabChangedListner(OnTabSelectedListener listener) {
        tabSelectedListener = listener;
    }

    private void selectTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    public void onClick(View v) {
        // Switch without the page animation.
        viewPager.setCurrentItem(indexOfChild(v), false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
        if (tabSelectedListener != null) {
            tabSelectedListener.onTabSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
