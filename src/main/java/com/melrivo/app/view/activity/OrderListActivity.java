/*
 * Shows the user's orders as six swipeable pages with a matching tab strip. Each page is an
 * OrderFragment created with a status filter from "0" to "5". initViews fills the fragment and
 * title lists in the same order, then sets up the pager and the tab navigator. The "index" extra
 * chooses the page shown first.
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
import com.melrivo.app.view.fragment.order.OrderFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 订单列表
 */

public class OrderListActivity extends BaseMvpActivity {

	@BindView(R.id.magic_indicator)
	MagicIndicator magicIndicator;
	@BindView(R.id.viewPager)
	ViewPager viewPager;

	/**
	 * Index i of fragments and of titles describes the same tab, so the two lists must always be
	 * added to together.
	 */
	private List<BaseMvpFragment> fragments;
	List<String> titles;
	/**
	 * Page shown on open; 0 is the all-orders page.
	 */
	private int initialIndex = 0;

	@Override
	protected void initViews() {
		setLeftBackView();
		setCenterTitleName(getResources().getString(R.string.shop_my_order));

		// getExtras() must not be null here, so the activity has to be started with at least one
		// extra; a missing "index" gives 0.
		initialIndex = getIntent().getExtras().getInt("index", 0);
		fragments = new ArrayList<>();
		titles = new ArrayList<>();

		fragments.add(OrderFragment.newInstance("0"));
		titles.add(getString(R.string.order_all));

		fragments.add(OrderFragment.newInstance("1"));
		titles.add(getString(R.string.order_to_be_delivered));

		fragments.add(OrderFragment.newInstance("2"));
		titles.add(getString(R.string.order_to_be_ship));

		fragments.add(OrderFragment.newInstance("3"));
		titles.add(getString(R.string.order_to_be_receipt));

		fragments.add(OrderFragment.newInstance("4"));
		titles.add(getString(R.string.order_finish));

		fragments.add(OrderFragment.newInstance("5"));
		titles.add(getString(R.string.order_cancel));

		setupViewPager(viewPager);
		setupMagicIndicator(viewPager, magicIndicator);
	}

	private void setupViewPager(final ViewPager mViewPager) {
		ViewPagerHelper.bind(magicIndicator, mViewPager);
		mViewPager.setAdapter(new HomeFragmentPagerAdapter(getSupportFragmentManager(), fragments));
		// The starting page is set after the adapter, because the pager has no pages before that.
		mViewPager.setCurrentItem(initialIndex);
	}

	private void setupMagicIndicator(final ViewPager mViewPager, MagicIndicator magicIndicator) {
		CommonNavigator commonNavigator = new CommonNavigator(this);
		commonNavigator.setAdapter(new OrderTabNavigatorAdapter(this, mViewPager));
		magicIndicator.setNavigator(commonNavigator);
		LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator, because navigator contains titleContainer
		// Dividers are drawn only between tabs, with 18dp of padding at each end of every divider.
		titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
		titleContainer.setDividerPadding(UIUtil.dip2px(this,18));
		titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.splitter));
		ViewPagerHelper.bind(magicIndicator, mViewPager); // 极其重要(magicIndicator和viewPager联动)！！！
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_orderlist;
	}

	@Override
	public BasePresenter initPresenter() {
		// No presenter is created, because this screen sends no requests of its own.
		return null;
	}
}
