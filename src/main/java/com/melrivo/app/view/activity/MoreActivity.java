/*
 * Shows a list of channels as swipeable pages, one GeneralRecyclerViewFragment per channel, under
 * a MagicIndicator tab strip. The channel type from the intent picks the title and is sent to
 * ChannelPresenter. The channel list arrives through showChannel, which builds both the tabs and
 * the pages from that same list. Loading, toast and error states go to the base activity helpers,
 * and the error view's reload button repeats the request.
 */
package com.melrivo.app.view.activity;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.base.BaseMvpFragment;
import com.melrivo.app.bean.ChannelBean;
import com.melrivo.app.contract.ChannelContract;
import com.melrivo.app.presenter.ChannelPresenter;
import com.melrivo.app.view.adapter.HomeFragmentPagerAdapter;
import com.melrivo.app.view.fragment.GeneralRecyclerViewFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MoreActivity extends BaseMvpActivity<ChannelContract.View2, ChannelPresenter> implements ChannelContract.View2, View.OnClickListener {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.vp_more)
    ViewPager moreViewPager;

    @BindView(R.id.framelayout)
    FrameLayout frameLayout;

    @BindView(R.id.rl_content)
    RelativeLayout relativeLayout;

    /**
     * Read once in initViews and reused by every reload, so retries ask for the same channel type.
     */
    private int channelType;

    @Override
    public ChannelPresenter initPresenter() {
        return new ChannelPresenter();
    }

    /**
     * Each channel's data id is parsed to an int. An id such as "12" yields a page for 12, while a
     * non-numeric id throws NumberFormatException. An empty list gives a pager with no pages, and
     * each call installs a fresh adapter in place of the old one.
     */
    private void setupPages(List<ChannelBean.DataDetailRespons> channelList) {
        List<BaseMvpFragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < channelList.size(); i++) {
            GeneralRecyclerViewFragment fragment = GeneralRecyclerViewFragment.newInstance(Integer.valueOf(channelList.get(i).getDataId()));
            fragmentList.add(fragment);
        }
        HomeFragmentPagerAdapter adapter = new HomeFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        moreViewPager.setAdapter(adapter);
    }

    private void loadChannels() {
        presenter.getChannelList(channelType);
    }

    @Override
    protected void initViews() {
        // getInt returns 0 when channel_type is missing from the extras.
        channelType = getIntent().getExtras().getInt("channel_type");
        // Only types 2 and 3 set a title here; any other value leaves the centre title unset by
        // this method.
        if (channelType == 2) {
            setCenterTitleName(getResources().getString(R.string.latest_news));
        } else if (channelType == 3) {
            setCenterTitleName(getResources().getString(R.string.related_introduction));
        }
        setLeftBackView();
        addErrorViews(frameLayout, relativeLayout);
        loadChannels();
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void onClick(View v) {
        // Only the error view's reload button is handled: the error views are hidden before the
        // same channel request is sent again.
        switch (v.getId()) {
            case R.id.btn_err_reload:
                hideErrorViews();
                loadChannels();
                break;
        }
    }

    @Override
    public void showChannel(final List<ChannelBean.DataDetailRespons> channellist) {

        //---------------------磁力指示器

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Tabs and pages both come from channellist, so tab i and page i refer to the same
        // channel.
        ChannelNavigatorAdapter navi = new ChannelNavigatorAdapter(this, channellist);
        commonNavigator.setAdapter(navi);

        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 18));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.splitter));
        ViewPagerHelper.bind(magicIndicator, moreViewPager);
        setupPages(channellist);
    }


    @Override
    public void showErrorViewPage(final int state) {
        // Hands the state to the base helper together with this activity, whose onClick handles
        // btn_err_reload.
        switchErrorState(state, this);
    }

    @Override
    public void showLoading(String title) {
        baseShowLoading(title);
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(int resId) {
        baseShowLoading(getString(resId));
    }

    @Override
    public void showToast(int resId) {
        baseShowToast(getString(resId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    public Context getMContext() {
        return this;
    }
}
