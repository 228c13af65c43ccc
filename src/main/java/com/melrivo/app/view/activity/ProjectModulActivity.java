/*
 * Shows the modules of one project as a paged list with pull-to-refresh and load-more. initViews
 * reads the project id from the intent, wires the adapter and the refresh layout, and starts an
 * automatic refresh. onRefresh resets the page index and the list before fetching; each load-more
 * fetches the next page of 10. The presenter reports through showList and the refreshData
 * callbacks, which end the refresh or load-more gestures and flag when no pages remain.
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
import com.melrivo.app.bean.ProjectModulBean;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.contract.ProjectModulContract;
import com.melrivo.app.presenter.ProjectModulePresenter;
import com.melrivo.app.view.adapter.ProjectModulAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ProjectModulActivity extends BaseMvpActivity<ProjectModulContract.View2, ProjectModulePresenter>
        implements ProjectModulContract.View2,
        BaseQuickAdapter.OnItemChildClickListener,
        View.OnClickListener,
        OnRefreshListener,
        OnLoadMoreListener {

    @BindView(R.id.recycler_view_project_modul)
    RecyclerView recyclerView;
    @BindView(R.id.framelayout)
    FrameLayout frameLayout;
    @BindView(R.id.rl_content)
    RelativeLayout relativeLayout;
    /**
     * Refresh container around the list; its header and footer gestures drive onRefresh and
     * onLoadMore.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private ProjectModulAdapter adapter;
    /**
     * List given to the adapter's constructor; onRefresh clears it, and refreshDataNo checks its
     * size to decide on the empty view.
     */
    List<ProjectModulBean.DataDetailRespons> dataList = new ArrayList<>();
    /**
     * Zero-based page to request next; showList advances it after each page that arrives, and
     * onRefresh puts it back to 0.
     */
    private int pageIndex = 0;
    /**
     * Project id from the intent extra "project_id"; it is null when the extra is absent and is
     * sent as is in every list request.
     */
    private String projectId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_modul;
    }

    @Override
    public Context getMContext() {
        return this;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The activity is passed to the adapter along with the list.
        adapter = new ProjectModulAdapter(dataList, this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Both listeners are this activity, so pulling down calls onRefresh and scrolling past the
        // end calls onLoadMore.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
    }

    private void getListData() {
        //getdata
        presenter.getListMessage(UserManager.getUserId(), projectId, pageIndex, 10);
    }

    @Override
    protected void initViews() {
        setLeftBackView();
        setCenterTitleName(getResources().getString(R.string.modul_manger));
        addErrorViews(frameLayout, relativeLayout);
        // Must be read before autoRefresh below, since the refresh's request uses projectId.
        projectId = getIntent().getStringExtra("project_id");
        initRecyclerView();
        // Fires onRefresh through the refresh layout, so the first load goes through the same
        // reset path as a manual pull.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_err_reload) {
            hideErrorViews();
            // Retries with the current pageIndex, so after a failed load-more it asks again for
            // the page that did not arrive.
            getListData();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ProjectModulBean.DataDetailRespons bean = (ProjectModulBean.DataDetailRespons) adapter.getData().get(position);
        // Every case passes the row's module id as the extra "module_id", except the introduction
        // case, which appends it to a fixed web path and opens that address in NewsDetailsActivity
        // with a title.
        String moduleId = String.valueOf(bean.getModule_id());
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_model_introduction:
                intent = new Intent(ProjectModulActivity.this, NewsDetailsActivity.class);
                intent.putExtra("activity_title", getString(R.string.modul_introduction));
                intent.putExtra("news_url", "http://app.projecthub.example/taxi/appmodule/" + moduleId);
                startActivity(intent);
                break;
            case R.id.btn_modul_progress:
                intent = new Intent(ProjectModulActivity.this, ModulProgressActivity.class);
                intent.putExtra("module_id", moduleId);
                startActivity(intent);
                break;
            case R.id.btn_modul_im:
                intent = new Intent(ProjectModulActivity.this, IMConversationActivity.class);
                intent.putExtra("module_id", moduleId);
                startActivity(intent);
                break;
            case R.id.btn_modul_file:
                intent = new Intent(ProjectModulActivity.this, FileActivity.class);
                intent.putExtra("module_id", moduleId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public ProjectModulePresenter initPresenter() {
        return new ProjectModulePresenter();
    }

    @Override
    public void showList(List<ProjectModulBean.DataDetailRespons> dataList) {
        adapter.addData(dataList);
        // The index advances only when a page is delivered, so a failed request leaves it on the
        // same page for the retry.
        pageIndex++;
    }

    @Override
    public void showErrorViewPage(int code) {
        switchErrorState(code, this);
    }

    @Override
    public void showLoading(int id) {
        baseShowLoading(getString(id));
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }


    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(int id) {
        baseShowToast(getString(id));
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void refreshDataNo() {
        // Stops further load-more gestures until resetDataNo is called; the empty view is shown
        // only when nothing at all has been loaded.
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
        if (dataList.size() == 0) {
            setEmptyView(adapter, recyclerView);
        }
    }

    @Override
    public void resetDataNo() {
        smartRefreshLayout.resetNoMoreData();
    }

    @Override
    public void refreshDataError() {
        // Passing false ends both gestures as failed, so whichever one was running stops its
        // indicator.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void refreshDataFinish() {
        // Both finish calls are made because the callback does not say whether the request came
        // from a refresh or a load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getListData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The order matters: the page is reset and the old rows cleared and notified before the
        // new request, and resetDataNo re-enables load-more after an earlier refreshDataNo.
        pageIndex = 0;
        dataList.clear();
        adapter.notifyDataSetChanged();
        resetDataNo();
        getListData();
    }
}
