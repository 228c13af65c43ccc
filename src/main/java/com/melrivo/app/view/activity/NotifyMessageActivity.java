/*
 * Shows notifications in three swipeable pages, each a NotifyMessageFragment for one message type,
 * with a tab strip above them. initViews builds the fragments and installs the pager adapter. It
 * then wires the indicator to the pager and finally selects the page the launching intent asks
 * for. There is no presenter: initPresenter returns null.
 */
package com.melrivo.app.view.activity;

import android.text.TextUtils;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.base.BaseMvpFragment;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.view.adapter.HomeFragmentPagerAdapter;
import com.melrivo.app.view.fragment.NotifyMessageFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class NotifyMessageActivity extends BaseMvpActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_notify_message)
    ViewPager viewPager;

    private List<BaseMvpFragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_notify_message;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        setLeftBackView();
        setCenterTitleName(getResources().getString(R.string.message_notify));
        // Pages hold types 2, 1 and 3 in that order, matching the project, system and other titles
        // in initIndicator; reordering one list without the other mislabels the tabs.
        fragments.add(NotifyMessageFragment.newInstance(2));
        fragments.add(NotifyMessageFragment.newInstance(1));
        fragments.add(NotifyMessageFragment.newInstance(3));

        HomeFragmentPagerAdapter adapter = new HomeFragmentPagerAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(adapter);
        initIndicator();
        // action_type arrives as a string holding a message type and is mapped to the page showing
        // that type; for example, "3" selects page 2. An empty or missing value keeps page 0, an
        // unlisted number does nothing, and non-numeric text makes Integer.valueOf throw
        // NumberFormatException.
        String action_type=getIntent().getStringExtra("action_type");
        if(!TextUtils.isEmpty(action_type)){
            switch (Integer.valueOf(action_type)){
                case 3:
                    viewPager.setCurrentItem(2);
                    break;
                case 2:
                    viewPager.setCurrentItem(0);
                    break;
                case 1:
                    viewPager.setCurrentItem(1);
                    break;
            }
        }
    }

    private void initIndicator() {
        String[] titleList = {getString(R.string.project_message), getString(R.string.system_message), getString(R.string.other_message)};
        CommonNavigator navigator = new CommonNavigator(this);
        NotifyTabAdapter notifyTabAdapter = new NotifyTabAdapter(this, titleList);
        navigator.setAdapter(notifyTabAdapter);
        magicIndicator.setNavigator(navigator);
        LinearLayout titleContainer = navigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Dividers between tabs are inset 18dp from top and bottom, converted to pixels for this
        // screen.
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 18));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.splitter));
        // Binding last keeps tab selection and pager scrolling in step, once both the adapter and
        // the navigator exist.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
