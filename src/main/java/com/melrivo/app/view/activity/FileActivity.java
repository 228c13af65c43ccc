/*
 * Shows the document folders of one project or one module as a list and opens a folder's detail
 * screen when a row is tapped. initViews reads project_id and module_id from the launching intent,
 * sets the title, asks DocumentListPresenter for the list and builds the RecyclerView. The
 * presenter answers through the View2 callbacks: showList appends rows, and showRecyclerViewEmpty
 * or showErrorViewPage cover the other outcomes. The error page's reload button repeats the same
 * request, and isProject is passed on to FileDetailActivity.
 */
package com.melrivo.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.bean.FileBean;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.contract.DocumentContract;
import com.melrivo.app.presenter.DocumentListPresenter;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.view.adapter.FileAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件界面 1
 */
public class FileActivity extends BaseMvpActivity<DocumentContract.View2, DocumentListPresenter>
        implements DocumentContract.View2, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerViewFile;
    @BindView(R.id.framelayout)
    FrameLayout frameLayout;
    @BindView(R.id.rl_content)
    RelativeLayout relativeLayout;

    private FileAdapter adapter;
    private String projectId;
    private String moduleId;
    /**
     * Backing list handed to FileAdapter in initRecyclerView; rows reach it through showList.
     */
    List<FileBean.DataDetailRespons> fileList = new ArrayList<>();

    /**
     * Starts true, so if neither id is present the detail screen is still told this is a project
     * folder.
     */
    private boolean isProject = true;


    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewFile.setLayoutManager(layoutManager);
        adapter = new FileAdapter(fileList);
        recyclerViewFile.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

    }

    @Override
    protected void initViews() {
        setLeftBackView();
        addErrorViews(frameLayout, relativeLayout);
        Intent intent = getIntent();
        projectId = intent.getStringExtra("project_id");
        moduleId = intent.getStringExtra("module_id");
        // A non-empty project_id wins over module_id: with both set, the title is the project one
        // and isProject stays true.
        if (!CommonUtils.isEmpty(projectId)) {
            setCenterTitleName(getResources().getString(R.string.project_file));
            isProject = true;
        } else if (!CommonUtils.isEmpty(moduleId)) {
            setCenterTitleName(getResources().getString(R.string.modul_file));
            isProject = false;
        }
        // Both ids are passed as read from the intent, so one of them may be null or empty.
        presenter.getDocumentList(UserManager.getUserId(), projectId, moduleId);
        initRecyclerView();
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only this id is handled: the error views are hidden, then the request from initViews
            // is sent again.
            case R.id.btn_err_reload:
                hideErrorViews();
                presenter.getDocumentList(UserManager.getUserId(), projectId, moduleId);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast holds because the adapter was built from a list of DataDetailRespons.
        FileBean.DataDetailRespons bean= (FileBean.DataDetailRespons) adapter.getData().get(position);
        if (bean!=null){
            String directoryId = bean.getDirectory_id();
            Intent i = new Intent(this, FileDetailActivity.class);
            // FileDetailActivity reads these two extras in its initViews, where isProject picks
            // its title.
            i.putExtra("directory_id", directoryId);
            i.putExtra("isProject",isProject);
            startActivity(i);
        }
    }

    @Override
    public void showErrorViewPage(int errorStates) {
        switchErrorState(errorStates, this);
    }

    @Override
    public void showList(List<FileBean.DataDetailRespons> fileBean) {
        // Appends rather than replaces, so each call adds rows after those already shown.
        adapter.addData(fileBean);
    }

    @Override
    public void showLoading(String message) {
        baseShowLoading(message);
    }

    @Override
    public void showRecyclerViewEmpty() {
        setEmptyView(adapter, recyclerViewFile);
    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
    }

    @Override
    public DocumentListPresenter initPresenter() {
        return new DocumentListPresenter();
    }

    @Override
    public void showLoading(int strResId) {
        baseShowLoading(getString(strResId));
    }

    @Override
    public void showToast(int strResId) {
        baseShowToast(getString(strResId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_file;
    }

    @Override
    public Context getMContext() {
        return this;
    }
}
