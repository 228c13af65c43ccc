/*
 * Lists the files in one folder page by page, ten at a time, and lets the user open a file or
 * download it. initViews reads directory_id and isProject, sets the title, wires the RecyclerView
 * and SmartRefreshLayout, and starts an automatic refresh. onRefresh and onLoadMore both go
 * through getListData to FileListPresenter, which reports back through showList,
 * refreshDataFinish, refreshDataError and refreshDataNo. pageNumber is the shared paging state: a
 * refresh resets it to 0 and each delivered page raises it by one.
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
import com.melrivo.app.bean.FileDetailBean;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.constants.AppConfig;
import com.melrivo.app.contract.FileDetailContract;
import com.melrivo.app.dialog.LoadingDialog;
import com.melrivo.app.presenter.FileListPresenter;
import com.melrivo.app.utils.DownloadManager;
import com.melrivo.app.utils.NetUtils;
import com.melrivo.app.view.adapter.FileDetailAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件详情界面 2 显示列表
 */
public class FileDetailActivity extends BaseMvpActivity<FileDetailContract.View2, FileListPresenter>
        implements FileDetailContract.View2, View.OnClickListener, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recycler_view_file_detail)
    RecyclerView recyclerView;
    @BindView(R.id.framelayout)
    FrameLayout frameLayout;
    @BindView(R.id.rl_content)
    RelativeLayout relativeLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    FileDetailAdapter adapter;
    private String directoryId;
    private boolean isProject;


    /**
     * Backing list given to FileDetailAdapter; onRefresh clears it and refreshDataNo checks its
     * size to decide on the empty view.
     */
    private List<FileDetailBean.DataDetailRespons> dataList = new ArrayList<>();
    /**
     * Zero-based index of the next page to request; after two pages arrive through showList it is
     * 2, so load-more asks for page 2.
     */
    private int pageNumber = 0;
    private LoadingDialog model;

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FileDetailAdapter(dataList);
        recyclerView.setAdapter(adapter);
        // Clicks on child views inside a row go to onItemChildClick, which tells the two buttons
        // apart by view id.
        adapter.setOnItemChildClickListener(this);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
    }

    private void getListData() {
        // Page size is fixed at 10; the page index comes from pageNumber, which only showList
        // advances.
        presenter.getListMessage(UserManager.getUserId(), directoryId, pageNumber, 10);
    }

    @Override
    protected void initViews() {
        setLeftBackView();
        Intent intent = getIntent();
        directoryId = intent.getStringExtra("directory_id");
        // Defaults to true when the extra is absent, matching FileActivity's default.
        isProject = intent.getBooleanExtra("isProject",true);
        if (isProject){
            setCenterTitleName(getResources().getString(R.string.project_file_folder));
        }else {
            setCenterTitleName(getResources().getString(R.string.module_file_folder));
        }
        addErrorViews(frameLayout, relativeLayout);
        initRecyclerView();
        // Starts the pull-to-refresh, which calls onRefresh and so loads page 0.
        smartRefreshLayout.autoRefresh();
        // Sets up the FileDownloader library with this context before any row's download button
        // can be used.
        FileDownloader.setup(this);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_err_reload:
                hideErrorViews();
                // Retries with the current pageNumber, so a failed load-more repeats that same
                // page.
                getListData();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The network check covers both buttons, so opening a file is also refused while offline.
        if (!NetUtils.isNetworkAvailable(this)) {
            //断网检查
            baseShowToast(getString(R.string.net_disabled));
            return;
        }
        FileDetailBean.DataDetailRespons item = (FileDetailBean.DataDetailRespons) adapter.getData().get(position);
        String fileUrl = item.getFile_url();
        String fileid = item.getFileid();
        String fileName = item.getFile_name();
        // Both buttons use this same local path, so the open action reads the file where the
        // download action writes it.
        String filePath = AppConfig.filesDirPath + localFileName(fileid, fileName);
        switch (view.getId()) {
            case R.id.img_item_file_open:
                String fileType = item.getFile_type();
                // The file type is compared with its leading dot and ignoring case, so ".PDF" also
                // opens in PDFActivity.
                if (".pdf".equalsIgnoreCase(fileType)) {
                    Intent intent = new Intent(this, PDFActivity.class);
                    intent.putExtra("pdf_name",item.getFile_name());
                    intent.putExtra("pdf_url", filePath);
                    startActivity(intent);
                } else if (".jpg".equalsIgnoreCase(fileType) || ".png".equalsIgnoreCase(fileType) || ".jpeg".equalsIgnoreCase(fileType)
                        || ".bmp".equalsIgnoreCase(fileType) || ".gif".equalsIgnoreCase(fileType)) {
                    Intent intent = new Intent(this, ImgPreviewActivity.class);
                    List<String> imgList = new ArrayList<>();
                    imgList.add(filePath);
                    // The cast holds because imgList was created as an ArrayList; the preview gets
                    // a single local path.
                    intent.putStringArrayListExtra("imgUrlList", (ArrayList<String>) imgList);
                    startActivity(intent);
                }else {
                    baseShowToast(getString(R.string.unknow_file_type));
                }
                break;
            case R.id.img_item_file_detail:
                DownloadManager.getInstance().startDownLoadFileSingle(fileUrl, filePath, new FileDetailDownloadListener(this,item));
                break;
        }
    }

    /**
     * Joins id and name with an underscore and turns every path separator into an underscore so
     * the name stays one file in the folder; with id "7" and name "a/b.pdf" on a '/' system the
     * result is "7_a_b.pdf". The id prefix keeps files that share a name apart.
     */
    private static String localFileName(String fileid, String fileName) {
        return (fileid + "_" + fileName).replace(File.separatorChar, '_');
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getListData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The page index and list are reset and the adapter notified before the request, and
        // resetDataNo re-enables load-more after an earlier refreshDataNo.
        pageNumber = 0;
        dataList.clear();
        adapter.notifyDataSetChanged();
        resetDataNo();
        getListData();
    }

    @Override
    public void refreshDataError() {
        // Both are ended because the same callback serves a failed refresh and a failed load-more;
        // false marks the attempt as failed.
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
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
        // The empty view is set only when nothing has been loaded at all; if earlier pages exist,
        // load-more just stops.
        if (dataList.size() == 0) {
            setEmptyView(adapter, recyclerView);
        }
    }

    @Override
    public void resetDataNo() {
        smartRefreshLayout.resetNoMoreData();
    }

    @Override
    public void showErrorViewPage(int errorStates) {
        switchErrorState(errorStates, this);
    }

    @Override
    public void showList(List<FileDetailBean.DataDetailRespons> beanList) {
        adapter.addData(beanList);
        // Advanced only after a page arrives, so a failed request leaves the same page to be asked
        // for again.
        pageNumber++;
    }

    @Override
    public void showLoading(String message) {
        baseShowLoading(message);
    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
    }

    @Override
    public FileListPresenter initPresenter() {
        return new FileListPresenter();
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
        return R.layout.activity_file_detail;
    }

    @Override
    public Context getMContext() {
        return this;
    }
}
