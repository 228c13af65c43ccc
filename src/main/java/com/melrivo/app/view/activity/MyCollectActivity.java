/*
 * Shows saved items in three tabs, news, project and store, where each page is a MyCollectFragment
 * given a type string from "1" to "3". The fragments are created before the tab strip is set up.
 * ViewPagerHelper then ties the MagicIndicator to the pager so the tab highlight follows swipes.
 */
package com.melrivo.app.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.base.BaseMvpFragment;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.view.adapter.HomeFragmentPagerAdapter;
import com.melrivo.app.view.fragment.MyCollectFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MyCollectActivity extends BaseMvpActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.vp_my_collect)
    ViewPager viewPager;

    /**
     * Filled by initFragments in tab order and passed whole to the pager adapter.
     */
    private List<BaseMvpFragment> fragments = new ArrayList<>();

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    private void initFragments() {
        // Type "1" sits under the news tab, "2" under project and "3" under store, by position in
        // the two lists.
        BaseMvpFragment fragment1 = MyCollectFragment.newInstance("1");
        BaseMvpFragment fragment2 = MyCollectFragment.newInstance("2");
        BaseMvpFragment fragment3 = MyCollectFragment.newInstance("3");
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        HomeFragmentPagerAdapter fragmentPagerAdapter = new HomeFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(fragmentPagerAdapter);

    }

    @Override
    protected void initViews() {
        setLeftBackView();
        setCenterTitleName(getResources().getString(R.string.my_collect));
        initFragments();

        // Order must match the fragments list, since tabs and pages are paired only by index.
        String[] tabNames = new String[]{getString(R.string.news_tab), getString(R.string.project),
                getString(R.string.store)};

        CommonNavigator commonNavigator = new CommonNavigator(this);
        CollectTabAdapter tabAdapter = new CollectTabAdapter(this, tabNames);
        commonNavigator.setAdapter(tabAdapter);
        magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // 18 dp converted to pixels for the screen density gives the padding at each end of every
        // divider.
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 18));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.splitter));
        // Forwards pager scroll and page-selection events to the indicator.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

}
