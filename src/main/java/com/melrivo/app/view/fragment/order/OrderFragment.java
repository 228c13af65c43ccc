/*
 * Shows one order-state tab as a paged, pull-to-refresh list whose data comes from
 * OrderListPresenter through the View2 callbacks. initViews reads the state argument, wires the
 * adapter and refresh layout, and registers on EventBus; initData then starts an automatic
 * refresh. A refresh clears the list and requests page 0, while load-more requests the current
 * pageIndex, which advances only when showList receives a page. The presenter ends each load with
 * refreshDataFinish, refreshDataError or refreshDataNo. Row buttons send status changes or open
 * payment, and a row tap opens the order detail.
 */
package com.melrivo.app.view.fragment.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpFragment;
import com.melrivo.app.bean.OrderListBean;
import com.melrivo.app.bean.OrderPayBean;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.contract.OrderListContract;
import com.melrivo.app.presenter.OrderListPresenter;
import com.melrivo.app.view.activity.OrderDetailActivity;
import com.melrivo.app.view.activity.PayActivity;
import com.melrivo.app.view.adapter.OrderListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseMvpFragment<OrderListContract.View2, OrderListPresenter> implements OrderListContract.View2,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener, View.OnClickListener {

    @BindView(R.id.rl_content)
    RelativeLayout relativeLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Backing list handed to the adapter; refresh and changeView clear it, and refreshDataNo
     * checks its size to decide whether to show the empty view.
     */
    private List<OrderListBean.OrderListDetailRespons> orderList =new ArrayList<OrderListBean.OrderListDetailRespons>();
    private OrderListAdapter adapter;
    /**
     * Index of the next page to request, counting loaded pages: after two pages have arrived it is
     * 2, so the next load-more asks for page 2 with size 10.
     */
    private int pageIndex = 0;
    /**
     * Set from the fragment arguments in initViews and sent unchanged with every list request.
     */
    private String orderState;


    private void initOrderList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OrderListAdapter(orderList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        smartRefreshLayout.setOnRefreshListener(OrderFragment.this);
        smartRefreshLayout.setOnLoadMoreListener(OrderFragment.this);
    }

    /**
     * Pass the state through arguments rather than a constructor so it is still there when the
     * system recreates the fragment.
     */
    public static OrderFragment newInstance(String orderState) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order_state", orderState);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same reset as onRefresh (page 0, cleared list, no-more-data flag cleared) but with a success
     * toast first and no refresh header animation.
     */
    @Override
    public void changeView() {
        showToast(R.string.load_success);
        pageIndex = 0;
        orderList.clear();
        adapter.notifyDataSetChanged();
        resetDataNo();
        getDataList();
    }

    @Override
    public void getDataList() {
        // Fixed page size of 10 goes with the pageIndex counting in showList.
        presenter.getOrderListData(UserManager.getUserId(), orderState, pageIndex, 10);
    }

    @Override
    public Context getMContext() {
        return getContext();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initViews() {
        Bundle arg = getArguments();
        // Falls back to "0" when the key is absent; getArguments must not be null, which
        // newInstance guarantees.
        orderState = arg.getString("order_state", "0");
        initOrderList();
        // Subscribes payback; paired with unregister in onDestroy so the bus holds no reference to
        // a destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    protected void initData() {
        // Starts the first load through the refresh header, which calls onRefresh through the
        // listener set in initOrderList.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public OrderListPresenter initPresenter() {
        return new OrderListPresenter();
    }

    @Override
    public void onClick(View v) {
        // The reload button comes from the error layout set up by showErrorViewPage, which
        // registers this fragment as its click listener; the retry asks for the current page
        // again.
        if (v.getId() == R.id.btn_err_reload) {
            hideErrorViews();
            getDataList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter parameter hides the field, and the row is read from the adapter's own data
        // at the clicked position.
        final OrderListBean.OrderListDetailRespons data = (OrderListBean.OrderListDetailRespons) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.cancel_order_btn:
                // Each status button sends a fixed status code with the order number; the refresh
                // afterwards is left to the presenter's callbacks.
                presenter.changeOrderStatus(UserManager.getUserId(), "5", data.getOrder_number());
                break;
            case R.id.immediate_payment_btn:
                Intent mIntent = new Intent(getMContext(), PayActivity.class);
                OrderPayBean.OrderPdDetailRespons payData = new OrderPayBean.OrderPdDetailRespons();
                // The payment screen gets a new pay bean carrying only the amount and order number
                // copied from the row.
                payData.setOrder_money(data.getFact_money());
                payData.setOrder_number(data.getOrder_number());
                mIntent.putExtra("pay_info", payData);
                mIntent.putExtra("pay_from", 1);
                startActivity(mIntent);
                break;
            case R.id.del_order_btn:
                presenter.changeOrderStatus(UserManager.getUserId(), "-1", data.getOrder_number());
                break;
            case R.id.confirm_receipt_btn:
                presenter.changeOrderStatus(UserManager.getUserId(), "4", data.getOrder_number());
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final OrderListBean.OrderListDetailRespons data = (OrderListBean.OrderListDetailRespons) adapter.getData().get(position);
        Intent intent = new Intent(getMContext(), OrderDetailActivity.class);
        intent.putExtra("order_number", data.getOrder_number());
        intent.putExtra("order_status", data.getOrder_state());
        startActivity(intent);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Uses pageIndex unchanged, so a failed page is requested again on the next pull.
        getDataList();
    }

    /**
     * Only the exact string "fresh" posted on EventBus triggers a reload; it runs on the main
     * thread because it touches the refresh layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payback(String fresh) {
        if (fresh.equals("fresh")) {
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Order matters: the adapter is told about the cleared list before new data arrives, and
        // the no-more-data flag is cleared so load-more works again.
        pageIndex = 0;
        orderList.clear();
        adapter.notifyDataSetChanged();
        resetDataNo();
        getDataList();
    }

    @Override
    public void refreshDataError() {
        // Passing false ends both indicators in their failed state, and because pageIndex is not
        // advanced the same page can be retried.
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataFinish() {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataNo() {
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
        // The empty view appears only when nothing at all has loaded, not when a later page is
        // simply the last one.
        if (orderList.size() == 0) {
            setEmptyView(adapter, recyclerView);
        }
    }

    @Override
    public void resetDataNo() {
        smartRefreshLayout.resetNoMoreData();
    }

    @Override
    public void showErrorViewPage(int viewStatus) {
        switchErrorStateWithLayout(viewStatus, this, relativeLayout);
    }

    @Override
    public void showList(List<OrderListBean.OrderListDetailRespons> orderList) {
        // The parameter hides the orderList field; the page is appended through the adapter, and
        // pageIndex moves on only here, once data has actually arrived.
        adapter.addData(orderList);
        pageIndex++;
    }

    @Override
    public void showLoading(String str) {
        baseShowLoading(str);
    }

    @Override
    public void showLoading(int resId) {
        baseShowLoading(getString(resId));
    }

    @Override
    public void showToast(int msg) {
        baseShowToast(getString(msg));
    }

    @Override
    public void showToast(String str) {
        baseShowToast(str);
    }
}
