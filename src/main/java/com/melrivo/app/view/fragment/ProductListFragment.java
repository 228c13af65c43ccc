/*
 * Shows the products of one tab as a two-column grid that pages by load-more only; pull-to-refresh
 * is turned off. initData asks ShopPresenter for page 0 of the tab, and load-more or the error
 * view's reload ask for the current pageNo. Each page goes through showList, which appends it and
 * advances pageNo. Tapping a product opens its detail screen by product id. The loading and toast
 * callbacks are empty, so the presenter's messages are not shown.
 */
package com.melrivo.app.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpFragment;
import com.melrivo.app.bean.ShopInfo;
import com.melrivo.app.bean.ShopProductDetailBean;
import com.melrivo.app.contract.ShopContract;
import com.melrivo.app.presenter.ShopPresenter;
import com.melrivo.app.view.activity.ShopDetailsActivity;
import com.melrivo.app.view.adapter.ProductListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表
 **/
public class ProductListFragment extends BaseMvpFragment<ShopContract.View2, ShopPresenter> implements BaseQuickAdapter.OnItemClickListener, ShopContract.View2, View.OnClickListener, OnLoadMoreListener {

    private ProductListAdapter adapter;
    @BindView(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView recyclerView;
    @BindView(R.id.rl_content)
    RelativeLayout relativeLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Read from the arguments in initData and sent with every page request.
     */
    private String tabId;  //标签ID

    /**
     * The next page to fetch. It advances only in showList, so after a failed request a retry asks
     * for the same page again.
     */
    int pageNo = 0;
    /**
     * Handed to the adapter in initViews. refreshDataNo checks its size to decide when to show the
     * empty view.
     */
    List dataList = new ArrayList<>();


    /**
     * The tab id is stored as a Serializable and cast back to String in initData.
     */
    public static BaseMvpFragment newInstance(String tabId) {
        ProductListFragment fragment = new ProductListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("tabId", tabId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_list;
    }

    @Override
    public Context getMContext() {
        return getActivity();
    }

    @Override
    protected void initViews() {


        // Two columns per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(manager);
        adapter = new ProductListAdapter(dataList, getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new GridSpaceDecoration(this));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setEnableAutoLoadMore(true);
        // Only load-more is active, so the list is loaded once from initData and then page by
        // page.
        smartRefreshLayout.setEnableRefresh(false);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // This assumes the fragment was made through newInstance; with no arguments getArguments()
        // returns null here.
        tabId = (String) getArguments().getSerializable("tabId");
        if (presenter != null) {
            // The page size is 10 and the second argument is always null. The first page is
            // fetched only if the presenter already exists.
            presenter.getProductListById(tabId, null, 10, pageNo);
        }

    }


    @Override
    public ShopPresenter initPresenter() {
        return new ShopPresenter();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(int res) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showToast(int res) {

    }

    @Override
    public void showErrorViewPage(int errorViewType) {
        // The error view is placed in relativeLayout. This fragment is its click listener, so the
        // reload button lands in onClick.
        switchErrorStateWithLayout(errorViewType, this, relativeLayout);
    }


    @Override
    public void receiveShopData(ShopInfo shopInfo) {

    }

    @Override
    public void showList(List<ShopProductDetailBean.DataDetailRespons> data) {
        // pageNo goes up by one for every page received. For example, after pages 0 and 1 it is 2.
        adapter.addData(data);
        pageNo++;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_err_reload:    // 重新加载
                hideErrorViews();
                presenter.getProductListById(tabId, null, 10, pageNo);
                break;
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.getProductListById(tabId, null, 10, pageNo);
    }

    @Override
    public void refreshDataFinish() {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
        // With no rows loaded at all, the grid shows the adapter's empty view.
        if (dataList.size() == 0) {
            setEmptyView(adapter, recyclerView);
        }
    }

    @Override
    public void resetDataNo() {
        smartRefreshLayout.resetNoMoreData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The product id is read from the adapter's row at the tapped position.
        String productId = ((ShopProductDetailBean.DataDetailRespons) adapter.getData().get(position)).getProduct_id();
        Intent intent = new Intent(getActivity(), ShopDetailsActivity.class);
        intent.putExtra("product_id", productId);
        startActivity(intent);
    }
}
