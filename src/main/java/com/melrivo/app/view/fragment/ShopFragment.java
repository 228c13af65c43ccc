/*
 * Builds the shop tab: a header with search, cart, sign-in and points entries, an auto-playing
 * banner, and a channel tab strip that drives a pager of product lists. initData asks the
 * presenter for shop data; receiveShopData then fills the banner and builds the channel tabs and
 * pages from the same response. The tab strip and pager are bound together, and both are built
 * from one channel list in one order. This keeps tab i and page i on the same channel. The cart,
 * sign-in and points entries require a logged-in user and otherwise show the login dialog; search
 * does not.
 */
package com.melrivo.app.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpFragment;
import com.melrivo.app.contract.ShopContract;
import com.melrivo.app.bean.ShopInfo;
import com.melrivo.app.bean.ShopProductDetailBean;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.presenter.ShopPresenter;
import com.melrivo.app.utils.BannerImageLoader;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.view.activity.IntegralActivity;
import com.melrivo.app.view.activity.SearchActivity;
import com.melrivo.app.view.activity.ShopCarActivity;
import com.melrivo.app.view.adapter.HomeFragmentPagerAdapter;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class ShopFragment extends BaseMvpFragment<ShopContract.View2, ShopPresenter> implements ShopContract.View2, View.OnClickListener {
    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.tv_home_search)
    TextView tvHomeSearch;
    @BindView(R.id.homepage_yy_icon)
    ImageView homepageYyIcon;
    @BindView(R.id.homepage_right_goto)
    RelativeLayout homepageRightGoto;
    @BindView(R.id.rl_content)
    RelativeLayout relativeLayout;
    /**
     * Read directly by TabClickListener to switch pages when a tab title is tapped.
     */
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager viewPager;
    @BindView(R.id.id_stickynavlayout_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.shop_banner)
    Banner banner;
    @BindView(R.id.ll_head_right)
    LinearLayout llHeadRight;
    @BindView(R.id.ll_head_left)
    LinearLayout llHeadleft;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    /**
     * ViewPager
     */
    private void setupViewPager(List<ShopInfo.Channel> channelList) {
        // One ProductListFragment per channel, keyed by its product type id, in the same order as
        // the tab titles.
        List<BaseMvpFragment> fragments = new ArrayList<>();
        for (int i = 0; i < channelList.size(); i++) {
            fragments.add(ProductListFragment.newInstance(channelList.get(i).getProduct_type_id()));
        }
        // Uses the child fragment manager because the pages are nested inside this fragment.
        HomeFragmentPagerAdapter homePagerAdapter = new HomeFragmentPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(homePagerAdapter);
    }

    /**
     * Banner
     */
    private void setupBanner(final List<ShopInfo.Banner> bannerList) {
        List<String> list_path = new ArrayList<String>(); //设置图片
        List<String> list_title = new ArrayList<String>();//设置图片标题
        // A null banner list leaves the banner untouched; an empty list still configures and
        // starts it with no images.
        if (bannerList == null) {
            return;
        }
        // Titles and image paths are collected in parallel, so index i of each list describes the
        // same banner.
        for (ShopInfo.Banner banner : bannerList) {
            list_title.add(banner.getImg_title());
            list_path.add(banner.getImg_path());
        }
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height is 0.47 times the screen width; on a 1080 px wide screen that is 507.6, truncated
        // to 507 px.
        layoutParams.height = (int) (CommonUtils.getScreenWidth(getActivity()) * 0.47);
        banner.setLayoutParams(layoutParams);
        banner.setImages(list_path)
                .setBannerStyle(5)
                .setBannerTitles(list_title)
                .setIndicatorGravity(6)
                .setDelayTime(3000)
                .setImageLoader(new BannerImageLoader())
                .setOnBannerListener(new ShopBannerClickListener(this, bannerList)).start();
    }

    private void bindClickListeners() {
        homepageRightGoto.setOnClickListener(this);
        llHeadRight.setOnClickListener(this);
        tvHomeSearch.setOnClickListener(this);
        llHeadleft.setOnClickListener(this);
    }

    public static Fragment newInstance() {
        return new ShopFragment();
    }

    @Override
    public Context getMContext() {
        return getActivity();
    }

    @Override
    protected void initViews() {
        titleLeft.setText(getResources().getString(R.string.shop_store));
        tvHomeSearch.setVisibility(View.VISIBLE);
        homepageRightGoto.setVisibility(View.VISIBLE);
        homepageYyIcon.setImageResource(R.mipmap.shopping_cart);
        bindClickListeners();
    }

    /**
     * hideLoading and the other show and hide methods forward to the base fragment's shared
     * loading and toast helpers.
     */
    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    protected void initData() {
        // Kicks off the single shop-data request whose result arrives in receiveShopData.
        presenter.getShopData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_err_reload:
                // Retry from the error page simply repeats the initial shop-data request.
                hideErrorViews();
                presenter.getShopData();
                break;
            case R.id.homepage_right_goto: {//进入商店车
                if (!UserManager.isLogin()) {
                    showBaseLoginDialog();
                    // Returns after prompting for login so the cart screen is not opened for a
                    // logged-out user.
                    return;
                }
                Intent intentCar = new Intent(getContext(), ShopCarActivity.class);
                startActivity(intentCar);
                break;
            }
            case R.id.ll_head_right: {//签到
                if (!UserManager.isLogin()) {
                    showBaseLoginDialog();
                    return;
                }
                // Sign-in is sent to the presenter with the current user's id; no screen is opened
                // here.
                presenter.signIn(UserManager.getUserId());
                break;
            }
            case R.id.tv_home_search: {//搜索
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                // The value 2 is passed as "search_from", and the search screen slides in from the
                // bottom while this screen stays in place.
                intent.putExtra("search_from", 2);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.retech_page_from_bottom, R.anim.retech_page_stay);
                break;
            }
            case R.id.ll_head_left: {//积分中心
                if (!UserManager.isLogin()) {
                    showBaseLoginDialog();
                    return;
                }
                Intent intent1 = new Intent(getActivity(), IntegralActivity.class);
                startActivity(intent1);
                break;
            }
        }
    }

    @Override
    public void showList(List<ShopProductDetailBean.DataDetailRespons> dataList) {

    }

    @Override
    public void receiveShopData(ShopInfo shopInfo) {
        // The banner is set up first, then the channels; each step ignores its own null list
        // independently.
        setupBanner(shopInfo.getBannerList());
        showChannel(shopInfo.getTypeList());
    }

    public void showChannel(List<ShopInfo.Channel> channelList) {
        // No channel list means no tabs and no pages; the pager keeps whatever adapter it had.
        if (channelList == null) {
            return;
        }
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // The navigator adapter gets this fragment so titles can read colours and switch the
        // pager.
        commonNavigator.setAdapter(new ChannelTitleAdapter(this, channelList));
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Draws the splitter drawable between titles only, not before the first or after the last.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(getActivity(), 18));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.splitter));
        // Binding makes the indicator follow pager swipes; taps on titles go through
        // TabClickListener instead.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        setupViewPager(channelList);
    }


    @Override
    public void refreshDataError() {

    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public void showErrorViewPage(int state) {
        // Error states are shown over the shop content layout, passing this fragment so the reload
        // button reaches onClick.
        switchErrorStateWithLayout(state, this, relativeLayout);
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public ShopPresenter initPresenter() {
        return new ShopPresenter();
    }

    @Override
    public void showLoading(int msg) {
        baseShowLoading(getString(msg));
    }

    @Override
    public void showToast(int msg) {
        baseShowToast(getString(msg));
    }
}
