/*
 * Shows one channel's paged list of project opportunities with pull-to-refresh and load-more, and
 * opens a project's detail screen on tap. A refresh resets the page counter and the list, then
 * asks the presenter for page 0 with a page size of 10. Each page the presenter delivers through
 * showList is appended and advances the counter, so load-more requests the next page. The
 * presenter ends each request through refreshDataFinish, refreshDataError or refreshDataNo, which
 * stop the refresh and load-more animations. refreshDataNo also shows an empty view when nothing
 * was loaded.
 */
package com.melrivo.app.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpFragment;
import com.melrivo.app.contract.ProjectChanceContract;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.ProjectChanceBean;
import com.melrivo.app.bean.ProjectChanceDetailBean;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.presenter.ProjectChancePresenter;
import com.melrivo.app.view.activity.ProjectChanceDetailActivity;
import com.melrivo.app.view.adapter.ProjectChanceAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ProjectChanceFragment extends BaseMvpFragment<ProjectChanceContract.View2, ProjectChancePresenter>
        implements ProjectChanceContract.View2, View.OnClickListener, BaseQuickAdapter.OnItemClickListener,
        OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.framelayout)
    FrameLayout frameLayout;
    @BindView(R.id.rl_content)
    RelativeLayout relativeLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ProjectChanceAdapter adapter;
    /**
     * The backing list handed to the adapter; onRefresh clears it and refreshDataNo checks its
     * size to decide on the empty view.
     */
    List<ProjectChanceBean.DataDetailRespons> dataList = new ArrayList<>();
    private String channelId;
    /**
     * Zero-based index of the next page to request; reset to 0 by onRefresh and advanced by
     * showList.
     */
    private int page;

    /**
     * Stores the channel id under "channel_id"; initData reads it back, and every list request is
     * scoped to it.
     */
    public static ProjectChanceFragment newInstance(String channelId) {
        ProjectChanceFragment projectChanceFragment = new ProjectChanceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("channel_id", channelId);
        projectChanceFragment.setArguments(bundle);
        return projectChanceFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_chance;
    }

    @Override
    public Context getMContext() {
        return getActivity();
    }

    @Override
    protected void initViews() {
        // Registers the containers used to swap between content and error layouts;
        // showErrorViewPage relies on this registration.
        addErrorViews(frameLayout, relativeLayout);
        initRecyclerAndRefresh();
    }

    private void initRecyclerAndRefresh() {
        //リスト初期化
        adapter = new ProjectChanceAdapter(dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Both refresh and load-more route to this fragment, which keeps page numbering in one
        // place.
        adapter.setOnItemClickListener(this);

        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // Without arguments no refresh starts and channelId stays null, so the list stays empty
        // until the user pulls to refresh.
        if (arguments != null) {
            smartRefreshLayout.autoRefresh();
            channelId = (String) arguments.getSerializable("channel_id");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_err_reload:
                // Retries from the error page using the current page counter rather than resetting
                // it.
                hideErrorViews();
                getDataList();
                break;
        }
    }

    @Override
    public void getDataList() {
        // The page size is fixed at 10, and the request carries the logged-in user's id with the
        // channel id.
        presenter.getProjectChanceList(UserManager.getUserId(), channelId, page, 10);
    }

    @Override
    public void showList(List<ProjectChanceBean.DataDetailRespons> datas) {
        // New items are appended, and the page counter advances only when data actually arrives,
        // so a failed request retries the same page.
        adapter.addData(datas);
        page++;
    }

    @Override
    public void changeCollection() {

    }


    @Override
    public void refreshDataError() {
        // Passing false marks both the refresh and the load-more as failed, so the header and
        // footer show a failure state.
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
        // Tells the footer there is no further page; the empty view is shown only if no page has
        // loaded at all.
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
        if (dataList.size() == 0) {
            setEmptyView(adapter, recyclerView);
        }
    }

    @Override
    public void resetDataNo() {
        // Re-enables load-more after an earlier no-more-data state; onRefresh calls this before
        // requesting page 0.
        smartRefreshLayout.resetNoMoreData();
    }

    @Override
    public void showErrorViewPage(int state) {
        switchErrorState(state, this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the adapter's data, so the position matches what is displayed.
        ProjectChanceBean.DataDetailRespons projectChance = (ProjectChanceBean.DataDetailRespons) adapter.getData().get(position);

        Intent intent = new Intent(getActivity(), ProjectChanceDetailActivity.class);
        // Passes the tapped item's project id as the "project_id" extra for the detail screen.
        intent.putExtra("project_id", projectChance.getProject_id());
        startActivity(intent);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getDataList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets the state in this order before requesting data, so the page-0 result is not
        // appended after old rows or blocked by a stale no-more-data flag.
        page = 0;
        dataList.clear();
        adapter.notifyDataSetChanged();
        resetDataNo();
        getDataList();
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
    public ProjectChancePresenter initPresenter() {
        return new ProjectChancePresenter();
    }

    @Override
    public void showLoading(int msg) {
        baseShowLoading(getString(msg));
    }

    @Override
    public void showToast(int msg) {
        baseShowToast(getString(msg));
    }

    @Override
    public void showCollection(Boolean result) {

    }

    @Override
    public void showDetail(BaseGenericResult<ProjectChanceDetailBean> result) {

    }
}
