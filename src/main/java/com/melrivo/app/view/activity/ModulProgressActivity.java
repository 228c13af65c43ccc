/*
 * Builds a five-tab progress screen for one module. Each page is a ModulProgressFragment given a
 * status index and the module id from the intent. A MagicIndicator tab strip is kept in step with
 * the ViewPager. Pages and tab titles are both built in index order, so page i sits under title i.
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
import com.melrivo.app.view.fragment.ModulProgressFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class ModulProgressActivity extends BaseMvpActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.vp_modul_progress)
    ViewPager viewPager;

    private HomeFragmentPagerAdapter pagerAdapter;
    private List<BaseMvpFragment> fragments = new ArrayList<>();

    /**
     * Public and set from the intent extra module_id; null when the extra is absent, and that null
     * is then passed to every page.
     */
    public String moduleId;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        setLeftBackView();
        setCenterTitleName(getResources().getString(R.string.modul_progress));

        moduleId = getIntent().getStringExtra("module_id");

        // The first argument picks the page's status: 0 under the all tab through 4 under the
        // finished tab, matching tabNames below.
        BaseMvpFragment fragment0 = ModulProgressFragment.newInstance("0",moduleId);
        BaseMvpFragment fragment1 = ModulProgressFragment.newInstance("1",moduleId);
        BaseMvpFragment fragment2 = ModulProgressFragment.newInstance("2",moduleId);
        BaseMvpFragment fragment3 = ModulProgressFragment.newInstance("3",moduleId);
        BaseMvpFragment fragment4 = ModulProgressFragment.newInstance("4",moduleId);
        fragments.add(fragment0);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);
        pagerAdapter = new HomeFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);

        // Order must match the fragments list, since the indicator and pager are linked by
        // position only.
        String[] tabNames = new String[]{getString(R.string.all_progress), getString(R.string.to_be_paid_progress),
                getString(R.string.paid_progress), getString(R.string.overdue_progress), getString(R.string.finished)};

        CommonNavigator commonNavigator = new CommonNavigator(this);
        ProgressTabAdapter tabAdapter = new ProgressTabAdapter(this, tabNames);
        commonNavigator.setAdapter(tabAdapter);
        magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // 18 dp is turned into pixels for the current screen density before being used as the
        // divider padding.
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 18));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.splitter));
        // Forwards the pager's scroll and selection events to the indicator so the highlighted tab
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modul_progress;
    }

}
