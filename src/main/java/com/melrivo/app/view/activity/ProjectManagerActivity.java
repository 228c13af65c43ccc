/*
 * Shows the current user's projects in a list and sends taps on it to other screens. initViews
 * sets up the title bar, the error views and the RecyclerView, then asks the presenter for the
 * list by user id. The presenter answers through showList, showEmptyRecyclerView,
 * showErrorViewPage and the loading and toast callbacks. A row tap opens the project detail screen
 * for a result, and a RESULT_OK result reloads the list. Buttons inside a row open chat, module,
 * file or progress screens keyed by that row's data id.
 */
package com.melrivo.app.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.bean.ProjectManagerBean;
import com.melrivo.app.bean.ProjectManagerDetailBean;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.contract.ProjectManagerContract;
import com.melrivo.app.presenter.ProjectManagerPresenter;
import com.melrivo.app.view.adapter.ProjectManagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProjectManagerActivity extends BaseMvpActivity<ProjectManagerContract.View2, ProjectManagerPresenter>
    implements ProjectManagerContract.View2, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view_project_manager)
    RecyclerView recyclerView;
    @BindView(R.id.framelayout)
    FrameLayout frameLayout;
    @BindView(R.id.rl_content)
    RelativeLayout relativeLayout;

    private ProjectManagerAdapter adapter;
    /**
     * Request code for launching the detail screen; onActivityResult compares against it to decide
     * whether to reload.
     */
    public static int detailRequestCode = 105;
    /**
     * List handed to the adapter's constructor; showList empties it, and showEmptyRecyclerView
     * tests its size.
     */
    private List<ProjectManagerBean.DataDetailRespons> dataList = new ArrayList<>();

    @Override
    public void showProjectManagerDetail(List<ProjectManagerDetailBean.DataDetailRespons> dataDetailRespons) {

    }

    @Override
    public void showCollection(Boolean isCollection) {

    }

    @Override
    public void changeCollection() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_manager;
    }

    @Override
    public void closeActivity() {

    }

    @Override
    public Context getMContext() {
        return this;
    }

    /**
     * Must run before getListData, because showList and showEmptyRecyclerView use the adapter
     * created here.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ProjectManagerAdapter(dataList);
        recyclerView.setAdapter(adapter);
        // Row taps and taps on child buttons both come back to this activity: onItemClick and
        // onItemChildClick.
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    private void getListData() {
        // Loads the whole list in one request keyed only by user id; there is no paging on this
        // screen.
        presenter.getListMessage(UserManager.getUserId());
    }

    @Override
    protected void initViews() {
        setLeftBackView();
        setCenterTitleName(getResources().getString(R.string.project_manager));
        // Registers the container pair the base class switches between when an error page is shown
        // or hidden.
        addErrorViews(frameLayout, relativeLayout);
        //initview
        initRecyclerView();
        //getdata
        getListData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a detail screen that finished with RESULT_OK triggers a reload; a back press or
        // another request code leaves the list as it is.
        if (requestCode == detailRequestCode && resultCode == Activity.RESULT_OK) {
            getListData();
        }
    }

    @Override
    public void onClick(View v) {
        // Reload button of the error page: the error view is hidden first so the list area is
        // visible again when the new data arrives.
        if (v.getId() == R.id.btn_err_reload) {
            hideErrorViews();
            getListData();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the adapter's current data at the tapped position, so a list
        // replaced while taps are pending maps by index into the new list.
        ProjectManagerBean.DataDetailRespons bean = (ProjectManagerBean.DataDetailRespons) adapter.getData().get(position);
        String projectId = String.valueOf(bean.getDataId());
        Intent intent;
        // Child ids that match no case are ignored. Three cases pass the project id as the extra
        // "project_id"; the progress case instead builds a web address by appending the id to a
        // fixed path and opens it in NewsDetailsActivity with a title.
        switch (view.getId()) {
            case R.id.btn_project_im:
                intent = new Intent(ProjectManagerActivity.this, IMConversationActivity.class);
                intent.putExtra("project_id", projectId);
                startActivity(intent);
                break;
            case R.id.btn_project_model:
                intent = new Intent(ProjectManagerActivity.this, ProjectModulActivity.class);
                intent.putExtra("project_id", projectId);
                startActivity(intent);
                break;
            case R.id.btn_project_file:
                intent = new Intent(ProjectManagerActivity.this, FileActivity.class);
                intent.putExtra("project_id", projectId);
                startActivity(intent);
                break;
            case R.id.btn_project_progress:
                intent = new Intent(ProjectManagerActivity.this, NewsDetailsActivity.class);
                intent.putExtra("activity_title", getString(R.string.project_progress));
                intent.putExtra("news_url", "http://app.projecthub.example/taxi/appproject/" + projectId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProjectManagerBean.DataDetailRespons bean = (ProjectManagerBean.DataDetailRespons) adapter.getData().get(position);
        Intent siintent = new Intent(ProjectManagerActivity.this, ProjectDetailActivity.class);
        siintent.putExtra("project_id", String.valueOf(bean.getDataId()));
        // Started for a result so that onActivityResult can refresh the list when the detail
        // screen reports RESULT_OK.
        startActivityForResult(siintent, detailRequestCode);
    }


    @Override
    public ProjectManagerPresenter initPresenter() {
        return new ProjectManagerPresenter();
    }

    @Override
    public void showList(List<ProjectManagerBean.DataDetailRespons> dataList) {
        // The old rows are cleared and the adapter notified before the new ones are added, so a
        // reload replaces the list rather than appending to it.
        this.dataList.clear();
        adapter.notifyDataSetChanged();
        adapter.addData(dataList);
    }

    @Override
    public void showEmptyRecyclerView() {
        // The empty view is shown only when no rows are held; a call while rows remain changes
        // nothing.
        if (dataList.size() == 0) {
            setEmptyView(adapter, recyclerView);
        }
    }

    @Override
    public void showErrorViewPage(int code) {
        // Passes this activity along with the error code, so its onClick receives the reload
        // button's taps.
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
}
