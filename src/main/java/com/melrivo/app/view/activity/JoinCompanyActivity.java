/*
 * Shows a paged list of JoinCompanyBean rows and opens JoinCompanyDetailActivity for the tapped
 * one. Refresh and load-more from the SmartRefreshLayout both call getListData, which asks the
 * presenter for page pageIndex with page size 10. Results come back through showList, and
 * refreshDataFinish, refreshDataError or refreshDataNo close the pending refresh or load-more.
 * pageIndex is the only paging state; onRefresh sets it to 0 and each showList call raises it by
 * one. Errors show through the error views that initViews adds to frameLayout.
 */
package com.melrivo.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.bean.JoinCompanyBean;
import com.melrivo.app.contract.JoinCompanyContract;
import com.melrivo.app.presenter.JoinCompanyPresenter;
import com.melrivo.app.utils.LogUtils;
import com.melrivo.app.view.adapter.JoinCompanyAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class JoinCompanyActivity extends BaseMvpActivity<JoinCompanyContract.View2, JoinCompanyPresenter> implements JoinCompanyContract.View2, View.OnClickListener, BaseQuickAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.framelayout)
    FrameLayout frameLayout;
    @BindView(R.id.rl_content)
    RelativeLayout relativeLayout;
    private List<JoinCompanyBean.DataDetailRespons> dataList = new ArrayList<>();
    private JoinCompanyAdapter joinCompanyAdapter;
    private int pageIndex = 0;


    @Override
    protected void initViews() {
        setLeftBackView();
        setCenterTitleName(getResources().getString(R.string.join_taxi));
        // The error views are added here once, before any request can fail and call
        // showErrorViewPage.
        addErrorViews(frameLayout, relativeLayout);

        initJoinCompanyList();

        // Runs after initJoinCompanyList so the refresh listener is in place when autoRefresh fires
        // onRefresh.
        smartRefreshLayout.autoRefresh();

    }


    private void initJoinCompanyList(){
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // dataList goes to the adapter; it is also the list that onRefresh clears and
        // refreshDataNo measures.
        joinCompanyAdapter = new JoinCompanyAdapter(dataList, this);
        recyclerView.setAdapter(joinCompanyAdapter);
        joinCompanyAdapter.setOnItemClickListener(this);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
    }


    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_join_company;
    }

    @Override
    public JoinCompanyPresenter initPresenter() {
        return new JoinCompanyPresenter();
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Retry from the error page; it asks for the current pageIndex again, since only
            // showList moves it.
            case R.id.btn_err_reload:
                hideErrorViews();
                getListData();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.d("onclick");
        // The id is read from the adapter's data at the tapped position and sent to
        // JoinCompanyDetailActivity as an int extra under data_id.
        int dataId = ((JoinCompanyBean.DataDetailRespons) adapter.getData().get(position)).getDataId();
        Intent intent = new Intent(JoinCompanyActivity.this, JoinCompanyDetailActivity.class);
        intent.putExtra("data_id", dataId);
        startActivity(intent);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getListData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears the rows and tells the adapter before page 0 is requested, so the old list does
        // not stay above the new one. resetDataNo undoes an earlier no-more-data state so that
        // load-more works again.
        pageIndex = 0;
        dataList.clear();
        joinCompanyAdapter.notifyDataSetChanged();
        resetDataNo();
        getListData();
    }

    @Override
    public void refreshDataError() {
        // Ends refresh and load-more in the failed state. pageIndex stays where it was, so the
        // next load-more asks for the same page.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void refreshDataFinish() {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataNo() {
        // Stops further load-more until the next refresh calls resetDataNo. The empty view appears
        // only when nothing at all was received.
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
        if (dataList.size() == 0){
            setEmptyView(joinCompanyAdapter, recyclerView);
        }
    }

    @Override
    public void resetDataNo() {
        smartRefreshLayout.resetNoMoreData();
    }

    @Override
    public void showErrorViewPage(int errorType) {
        switchErrorState(errorType, this);
    }

    @Override
    public void showList(List<JoinCompanyBean.DataDetailRespons> list) {
        joinCompanyAdapter.addData(list);
        pageIndex++;
    }

    @Override
    public void showLoading(int messageId) {
        baseShowLoading(getString(messageId));
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void showToast(int messageId) {
        baseShowToast(getString(messageId));
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    private void getListData() {
        // Example: the first autoRefresh asks for page 0 with size 10. After showList pageIndex is
        // 1, so the next load-more asks for page 1.
        presenter.getListMessage(pageIndex, 10);
    }
}
