/*
 * Shows project opportunities in three swipeable tabs: all, collected and my bids. Each tab is a
 * ProjectChanceFragment. initViews first fills the ViewPager with the fragments, then builds a
 * divided tab strip from three labels in the same order and binds it to the pager so the tab and
 * the page stay in step. The screen uses no presenter.
 */
package com.melrivo.app.view.activity;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.base.BaseMvpFragment;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.view.adapter.HomeFragmentPagerAdapter;
import com.melrivo.app.view.fragment.ProjectChanceFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 项目机会列表
 */
public class ProjectChanceActivity extends BaseMvpActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_project_chance)
    ViewPager viewPager;
    /**
     * Filled once by initViewPager. The fragment at each index must match the tab title at the
     * same index in initViews.
     */
    private List<BaseMvpFragment> fragmentList = new ArrayList<>();
    @Override
    protected void initViews() {
        setLeftBackView();
        setCenterTitleName(getResources().getString(R.string.project_chance));
        initViewPager();
        // Titles 0 to 2 line up with fragment types "0", "1" and "2" as added in initViewPager.
        String[] list = new String[]{getString(R.string.all), getString(R.string.collected), getString(R.string.my_bid)};
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new ProjectTabAdapter(this, list));
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Draws dividers only between tabs, not at either end. Each divider is inset by 18dp
        // converted to pixels.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 18));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.splitter));
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_chance;
    }

    @Override
    public BasePresenter initPresenter() {
        // Returns null because nothing on this screen calls a presenter.
        return null;
    }

    private void initViewPager() {


        // Each fragment gets its tab's position as a string, "0" to "2", in the same order as the
        // list.
        ProjectChanceFragment allProjectchance = ProjectChanceFragment.newInstance("0");
        ProjectChanceFragment collectionProjectchance = ProjectChanceFragment.newInstance("1");
        ProjectChanceFragment myBidProjectChance = ProjectChanceFragment.newInstance("2");
        fragmentList.add(allProjectchance);
        fragmentList.add(collectionProjectchance);
        fragmentList.add(myBidProjectChance);
        HomeFragmentPagerAdapter pagerAdapter = new HomeFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);
    }

}
