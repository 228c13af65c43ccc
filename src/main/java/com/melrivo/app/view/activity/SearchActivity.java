/*
 * Runs a paged search over one of three sources chosen by the search_from extra, and keeps a
 * separate search history for each source in the taxi_sp preferences. One RecyclerView does two
 * jobs: it first shows the saved history as wrapping items, and resetSearchBefore then swaps in
 * the result adapter for the source before performSearch asks the presenter for page pageIndex
 * with size 10. Each page delivered through showHomeList, showCustomServiceList or showShopList is
 * appended and advances pageIndex, so load-more continues from there, while a refresh or a new
 * search resets it to 0. refreshDataNo sets the refresh layout's no-more-data state and
 * resetDataNo clears it.
 */
package com.melrivo.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.bean.HomeSearchBean;
import com.melrivo.app.bean.ShopProductDetailBean;
import com.melrivo.app.bean.entitiy.CustomServiceBean;
import com.melrivo.app.contract.SearchContract;
import com.melrivo.app.presenter.SearchPresenter;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.view.adapter.CustomServiceAdapter;
import com.melrivo.app.view.adapter.HomeSearchAdapter;
import com.melrivo.app.view.adapter.SearchHistoryAdapter;
import com.melrivo.app.view.adapter.ShopProductAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */

public class SearchActivity extends BaseMvpActivity<SearchContract.View2, SearchPresenter> implements
        SearchContract.View2, View.OnClickListener,
        OnRefreshListener, OnItemClickListener, OnLoadMoreListener {

    @BindView(R.id.framelayout)
    FrameLayout frameLayout;

    @BindView(R.id.rl_content)
    RelativeLayout relativeLayout;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.img_search_clear)
    ImageView imgSearchClear;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.recycle_view_search)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.tv_search_clear_all)
    TextView tvClearAll;

    @BindView(R.id.ll_history_recode)
    LinearLayout llHistory_recode;

    /**
     * Backing lists for the three result adapters. They are cleared whenever a new search, a
     * refresh or an emptied input starts again from page 0.
     */
    private List<HomeSearchBean.ListDetailRespons> homeList = new ArrayList<>();
    private List<CustomServiceBean.DataDetailRespons> customServiceList = new ArrayList<>();
    private List<ShopProductDetailBean.DataDetailRespons> shopList = new ArrayList<>();

    private HomeSearchAdapter homeAdapter;
    private CustomServiceAdapter customServiceAdapter;
    private ShopProductAdapter shopAdapter;
    private SearchHistoryAdapter historyAdapter;

    private int searchFrom = 0;//0：从首页跳转，1：从客服跳转，2：从商家跳转
    /**
     * Next page to request. It starts at 0 and goes up once per delivered page, so after the first
     * page arrives it is 1 and a load-more asks for page 1. refreshDataNo also reads 0 as meaning
     * that the query returned nothing at all.
     */
    private int pageIndex = 0;

    /**
     * Preference keys for each source's history. The same key picks the list in setupHistoryList,
     * the save in resetSearchBefore and the wipe on clear-all.
     */
    private String homeHistoryKey = "home_histroy";
    private String customServiceHistoryKey = "custome_service_histroy";
    private String shopHistoryKey = "shop_history";

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void showToast(int strId) {
        baseShowToast(getString(strId));
    }

    @Override
    public void showLoading(int strId) {
        baseShowLoading(getString(strId));
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    /**
     * Appends rather than replaces, so homeList must be cleared before starting over. The
     * increment makes the next performSearch request the following page.
     */
    @Override
    public void showHomeList(List<HomeSearchBean.ListDetailRespons> listDetailResponses) {
        homeAdapter.addData(listDetailResponses);
        pageIndex++;
    }

    /**
     * Same paging rule as showHomeList, for customer-service results.
     */
    @Override
    public void showCustomServiceList(List<CustomServiceBean.DataDetailRespons> dataDetailResponses) {
        customServiceAdapter.addData(dataDetailResponses);
        pageIndex++;
    }

    /**
     * Same paging rule as showHomeList, for shop results.
     */
    @Override
    public void showShopList(List<ShopProductDetailBean.DataDetailRespons> dataDetailResponses) {
        shopAdapter.addData(dataDetailResponses);
        pageIndex++;
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public SearchPresenter initPresenter() {
        return new SearchPresenter();
    }

    /**
     * The source is read first because setupHistoryList and every later search branch on it.
     */
    @Override
    protected void initViews() {
        searchFrom = getIntent().getIntExtra("search_from", 0);
        addErrorViews(frameLayout, relativeLayout);
        //输入框内容及回车键监听
        setupSearchInput();
        //设置点击事件
        setupClickListeners();
        //设置历史列表
        setupHistoryList();
        // 设置刷新头部
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // 设置加载底部
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
    }

    private void setupClickListeners() {
        imgSearchClear.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvClearAll.setOnClickListener(this);
    }

    /**
     * Replaces the history adapter and its flexbox layout with a vertical list for the current
     * source, and builds a new adapter on each call. Refresh and load-more listeners are
     * registered only here, so pulling the list does nothing while history is shown. The
     * customer-service adapter gets no item click listener, so tapping its rows opens nothing.
     */
    private void setupListAdapter() {
        if (searchFrom == 0) {//首页
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            homeAdapter = new HomeSearchAdapter(homeList, this);
            recyclerView.setAdapter(homeAdapter);
            homeAdapter.setOnItemClickListener(this);
            smartRefreshLayout.setOnRefreshListener(this);
            smartRefreshLayout.setOnLoadMoreListener(this);
        } else if (searchFrom == 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            customServiceAdapter = new CustomServiceAdapter(customServiceList);
            recyclerView.setAdapter(customServiceAdapter);
            smartRefreshLayout.setOnRefreshListener(this);
            smartRefreshLayout.setOnLoadMoreListener(this);
        } else if (searchFrom == 2) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            shopAdapter = new ShopProductAdapter(shopList);
            shopAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(shopAdapter);
            smartRefreshLayout.setOnRefreshListener(this);
            smartRefreshLayout.setOnLoadMoreListener(this);
        }
    }

    private void setupSearchInput() {
        etSearch.setOnKeyListener(new SearchKeyListener(this));

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // The button's label doubles as its state. Empty input resets results and paging and
            // labels the button cancel, so a tap closes the screen. Any text labels it with
            // R.string.search, so onClick starts a search instead.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    pageIndex = 0;
                    homeList.clear();
                    customServiceList.clear();
                    shopList.clear();
                    if (homeAdapter != null) {
                        homeAdapter.notifyDataSetChanged();
                    }
                    if (customServiceAdapter != null) {
                        customServiceAdapter.notifyDataSetChanged();
                    }
                    if (shopAdapter != null) {
                        shopAdapter.notifyDataSetChanged();
                    }
                    imgSearchClear.setVisibility(View.GONE);
                    tvCancel.setText("取消");
                    // ARGB colours: partly transparent black for cancel, opaque blue for search.
                    tvCancel.setTextColor(0xaa000000);
                } else {
                    imgSearchClear.setVisibility(View.VISIBLE);
                    tvCancel.setText(getResources().getString(R.string.search));
                    tvCancel.setTextColor(0xff0000ff);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Sends the current text as the query together with the role_type saved by SelectRoleActivity;
     * the shop search sends no role. The page size is fixed at 10 and the page is pageIndex, so
     * the index must be reset before a new query and left alone for load-more.
     */
    final void performSearch() {
        hideErrorViews();
        String content = etSearch.getText().toString();
        if (searchFrom == 0) {
            presenter.homeSearch(content, SPUtils.getInstance("taxi_sp").getInt("role_type"), pageIndex, 10);
        } else if (searchFrom == 1) {
            presenter.customerSeviceSearch(content, SPUtils.getInstance("taxi_sp").getInt("role_type"), pageIndex, 10);
        } else if (searchFrom == 2) {
            presenter.shopSearch(content, pageIndex, 10);
        }
    }

    /**
     * Shows the history for the current source in the shared RecyclerView, as a left-aligned row
     * that wraps onto new lines.
     */
    private void setupHistoryList() {
        List<String> historyList = new ArrayList<>();
        if (searchFrom == 0) {
            historyList = CommonUtils.getListFromSP("taxi_sp", homeHistoryKey);
        } else if (searchFrom == 1) {
            historyList = CommonUtils.getListFromSP("taxi_sp", customServiceHistoryKey);
        } else if (searchFrom == 2) {
            historyList = CommonUtils.getListFromSP("taxi_sp", shopHistoryKey);
        }
        llHistory_recode.setVisibility(View.VISIBLE);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        historyAdapter = new SearchHistoryAdapter(historyList);
        historyAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(historyAdapter);
    }

    /**
     * Empties the adapter's own data list in place. The stored history is kept unless clearSet is
     * also called, as the clear-all button does.
     */
    public void clearHistoryList() {
        historyAdapter.getData().clear();
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Prepares a new query: switches the list to results, resets paging and the no-more-data flag,
     * drops old results and hides the history block. A non-empty query is saved to the source's
     * history, so this must run before performSearch.
     */
    public void resetSearchBefore() {
        setupListAdapter();
        pageIndex = 0;
        resetDataNo();
        homeList.clear();
        customServiceList.clear();
        shopList.clear();
        llHistory_recode.setVisibility(View.GONE);
        String content = etSearch.getText().toString();
        if (!CommonUtils.isEmpty(content)) {
            String spKey = "";
            if (searchFrom == 0) {
                spKey = homeHistoryKey;
            } else if (searchFrom == 1) {
                spKey = customServiceHistoryKey;
            } else if (searchFrom == 2) {
                spKey = shopHistoryKey;
            }
            CommonUtils.saveContentToSP("taxi_sp", spKey, content);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_search_clear://清除内容
                etSearch.setText("");
                break;

            case R.id.tv_cancel://取消
                // Decides between searching and closing by comparing the label with the search
                // string; the text watcher sets that label.
                if (tvCancel.getText().toString().equals(getResources().getString(R.string.search))) {
                    resetSearchBefore();
                    performSearch();
                } else {
                    finish();
                    overridePendingTransition(R.anim.retech_page_stay, R.anim.retech_page_to_bottom);
                }
                break;

            case R.id.tv_search_clear_all://清空历史列表
                clearHistoryList();
                String spKey = "";
                if (searchFrom == 0) {
                    spKey = homeHistoryKey;
                } else if (searchFrom == 1) {
                    spKey = customServiceHistoryKey;
                } else if (searchFrom == 2) {
                    spKey = shopHistoryKey;
                }
                // Also erases the stored history for this source, so it stays gone on the next
                // visit.
                CommonUtils.clearSet("taxi_sp", spKey);
                break;

            case R.id.btn_err_reload://重新加载
                hideErrorViews();
                performSearch();
                break;
        }
    }

    /**
     * Restarts the current query from page 0. It clears results, refreshes any adapter that
     * exists, lifts the no-more-data block and searches again.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 0;
        homeList.clear();
        customServiceList.clear();
        shopList.clear();
        if (homeAdapter != null) {
            homeAdapter.notifyDataSetChanged();
        }
        if (customServiceAdapter != null) {
            customServiceAdapter.notifyDataSetChanged();
        }
        if (shopAdapter != null) {
            shopAdapter.notifyDataSetChanged();
        }
        resetDataNo();
        performSearch();
    }

    /**
     * Requests the page at pageIndex, which the show methods advanced when the previous page
     * arrived.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        performSearch();
    }

    /**
     * Ends both the refresh and load-more animations, with false marking failure.
     */
    @Override
    public void refreshDataError() {
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void refreshDataFinish() {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    /**
     * pageIndex 0 here means no page of this query arrived. The history items are cleared and each
     * existing result adapter gets the empty view.
     */
    @Override
    public void refreshDataNo() {
        if (pageIndex == 0) {
            clearHistoryList();
            if (homeAdapter != null) {
                setEmptyView(homeAdapter, recyclerView);
            }
            if (customServiceAdapter != null) {
                setEmptyView(customServiceAdapter, recyclerView);
            }
            if (shopAdapter != null) {
                setEmptyView(shopAdapter, recyclerView);
            }
        }
        // Blocks further load-more until resetDataNo runs on the next refresh or search.
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        smartRefreshLayout.resetNoMoreData();
    }

    /**
     * History rows act only when the tap hits the rl_list_item_layout view. Setting the text first
     * flips the button to search through the watcher; the query is then saved and run from page 0.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof SearchHistoryAdapter) {
            if (view.getId() == R.id.rl_list_item_layout) {
                String content = (String) adapter.getData().get(position);
                etSearch.setText(content);
                resetSearchBefore();
                performSearch();
            }
        } else if (adapter instanceof HomeSearchAdapter) {
            HomeSearchBean.ListDetailRespons dataDetailRespons = (HomeSearchBean.ListDetailRespons) adapter.getData().get(position);
            String linkPath = dataDetailRespons.getLink_path();
            // The detail address is the fixed news base followed by the item's t_n_id. getNewsUrl
            // combines it with link_path.
            String newsUrl = "http://app.example/taxi/appnews/" + dataDetailRespons.getT_n_id();
            Intent newsIntent = new Intent(this, NewsDetailsActivity.class);
            newsIntent.putExtra("news_url", CommonUtils.getNewsUrl(newsUrl, linkPath));
            newsIntent.putExtra("news_id", dataDetailRespons.getT_n_id());
            newsIntent.putExtra("news_type", 1);
            startActivity(newsIntent);
        } else if (adapter instanceof ShopProductAdapter) {
            ShopProductDetailBean.DataDetailRespons dataDetailRespons = (ShopProductDetailBean.DataDetailRespons) adapter.getData().get(position);
            Intent shoopDetailIntent = new Intent(this, ShopDetailsActivity.class);
            shoopDetailIntent.putExtra("product_id", dataDetailRespons.getProduct_id());
            startActivity(shoopDetailIntent);
        }
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showErrorViewPage(int errorType) {
        switchErrorState(errorType, this);
    }

    /**
     * Reports the next page to request, the same value performSearch sends.
     */
    @Override
    public int getCurrentIndex() {
        return pageIndex;
    }
}
