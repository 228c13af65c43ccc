/*
 * Shows a paged, pull-to-refresh list of progress rows for one module and status, and opens a task
 * detail screen when a row is tapped. newInstance puts status and module id into the arguments,
 * and initData reads them and starts a refresh. onRefresh resets paging and calls getDataList,
 * which asks the presenter for 10 rows of page `page`. The presenter answers through showList,
 * which appends rows and advances the page. It also calls refreshDataFinish, refreshDataNo or
 * refreshDataError, which end the refresh and load-more animations.
 */
package com.melrivo.app.view.fragment;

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
import com.melrivo.app.contract.ModuleProgressContract;
import com.melrivo.app.bean.ModuleProgressBean;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.presenter.ModuleProgressPresenter;
import com.melrivo.app.utils.LogUtils;
import com.melrivo.app.view.activity.TaskDetailActivity;
import com.melrivo.app.view.adapter.ModulProgressAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ModulProgressFragment extends BaseMvpFragment<ModuleProgressContract.View2, ModuleProgressPresenter> implements ModuleProgressContract.View2, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.framelayout)
    FrameLayout frameLayout;
    @BindView(R.id.rl_content)
    RelativeLayout relativeLayout;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    private String status;
    private String moduleId;
    /**
     * The adapter is built on this list. onRefresh clears it, and refreshDataNo checks its size to
     * decide whether to show the empty view.
     */
    private List<ModuleProgressBean.DataDetailRespons> progressList = new ArrayList<>();
    private ModulProgressAdapter adapter;
    /**
     * Zero-based page index sent to the presenter. It is reset to 0 on refresh and raised by one
     * per delivered batch, so after two batches the next load-more asks for page 2.
     */
    private int page;

    /**
     * Uses the bound recyclerView and smartRefreshLayout, so it must run after binding. It
     * registers this fragment as the item-click, refresh and load-more listener.
     */
    private void setupRecyclerAndRefresh() {
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        adapter=new ModulProgressAdapter(progressList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
    }


    public static ModulProgressFragment newInstance(String status,String moduleId) {
        ModulProgressFragment fragment = new ModulProgressFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        bundle.putString("module_id", moduleId);
        LogUtils.d("module_id"+moduleId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getDataList() {
        // Asks for 10 rows per page for the current user. status and moduleId stay null if the
        // fragment had no arguments.
        presenter.getModulProgressBystatus(page,10,moduleId,UserManager.getUserId(),status);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modul_progress;
    }

    @Override
    protected void initViews() {
        addErrorViews(frameLayout, relativeLayout);
        setupRecyclerAndRefresh();
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // Without arguments no refresh starts and nothing is requested.
        if (arguments != null) {
            smartRefreshLayout.autoRefresh();
            status = arguments.getString("status");
            moduleId = arguments.getString("module_id");
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_err_reload) {
            hideErrorViews();
            getDataList();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Concatenating with an empty string makes task_id a String whatever type the bean
        // returns, so TaskDetailActivity reads a String extra.
        String task_id=""+((ModuleProgressBean.DataDetailRespons)adapter.getData().get(position)).getTask_id();
        Intent intent=new Intent(getActivity(), TaskDetailActivity.class);
        intent.putExtra("task_id",task_id);
        startActivity(intent);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getDataList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The page and the list are reset, and the no-more-data flag cleared, before the request.
        // This lets a refresh done after reaching the end load further pages again.
        page=0;
        progressList.clear();
        adapter.notifyDataSetChanged();
        resetDataNo();
        getDataList();
    }

    @Override
    public ModuleProgressPresenter initPresenter() {

        return new ModuleProgressPresenter();
    }


    @Override
    public void refreshDataError() {
        // Both animations end as failed. page is unchanged, so the next load-more asks for the
        // same page again.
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
        // Stops further load-more. The empty view appears only when nothing at all has been
        // loaded, for example when the first page returns no rows.
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
        if (progressList.size()==0)
            setEmptyView(adapter,recyclerView);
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
    public void showList(List<ModuleProgressBean.DataDetailRespons> list) {
        adapter.addData(list);
        page++;
    }
}
