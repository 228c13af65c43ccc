/*
 * Shows one managed project, lets the user collect it and, when the detail allows, mark it
 * finished. initViews reads "project_id" and requests both the detail and the collection state
 * with type 2. showProjectManagerDetail fills the fields from the first list entry, stores the
 * project state and shows the finish button only when if_show_sure is 1. Clicking finish opens a
 * confirm dialog for states 2 and 4. closeActivity hides the button and returns RESULT_OK to the
 * caller. The title-bar button sends the opposite collection state, and changeCollection flips the
 * flag and the icon.
 */
package com.melrivo.app.view.activity;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.bean.ProjectManagerBean;
import com.melrivo.app.bean.ProjectManagerDetailBean;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.contract.ProjectManagerContract;
import com.melrivo.app.presenter.ProjectManagerPresenter;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.LogUtils;
import com.melrivo.app.utils.TimeUtils;

import java.util.List;

/**
 * 项目管理的详情
 */
public class ProjectDetailActivity extends BaseMvpActivity<ProjectManagerContract.View2, ProjectManagerPresenter> implements View.OnClickListener, ProjectManagerContract.View2 {

    @BindView(R.id.tv_pm_title)
    TextView tvPmTitle;
    @BindView(R.id.tv_pm_start)
    TextView tvPmStart;
    @BindView(R.id.tv_pm_end)
    TextView tvPmEnd;
    @BindView(R.id.tv_pm_status)
    TextView tvPmStatus;
    @BindView(R.id.tv_pm_requiest_number)
    TextView tvPmRequiestNumber;
    @BindView(R.id.tv_pm_release_number)
    TextView tvPmReleaseNumber;
    @BindView(R.id.tv_pm_project_number)
    TextView tvPmProjectNumber;
    @BindView(R.id.tv_pm_user_number)
    TextView tvPmUserNumber;
    @BindView(R.id.tv_pm_project_introduction)
    TextView tvPmProjectIntroduction;
    @BindView(R.id.tv_finish)
    TextView tvFinish;

    @BindView(R.id.framelayout)
    FrameLayout frameLayout;
    @BindView(R.id.rl_content)
    RelativeLayout relativeLayout;
    /**
     * Passed unchanged as a string to every presenter call. It is null if the intent has no
     * "project_id".
     */
    String projectId;
    /**
     * Primitive, so it starts as false. A toggle before showCollection answers treats the project
     * as not collected.
     */
    private boolean collected;//收藏状态
    //项目状态
    private int projectState;
    @Override
    protected void initViews() {
        addErrorViews(frameLayout, relativeLayout);
        setLeftBackView();
        setCenterTitleName(getResources().getString(R.string.project_detail));
        projectId = getIntent().getStringExtra("project_id");
        LogUtils.d("project_id" + projectId);
        getListData();
        // Runs even when projectId is null, because no check comes first.
        presenter.isCollection(UserManager.getUserId(), projectId, 2);
    }

    private void getListData() {
        presenter.getProjectManagerDetail(UserManager.getUserId(), projectId);
    }

    @Override
    public void showErrorViewPage(int loadType) {
        // Passes this activity as the listener, so the error page's reload button reaches onClick.
        switchErrorState(loadType, this);
    }

    @Override
    public void changeCollection() {
        // Flips the local flag instead of reading the server's state. The icon therefore tracks
        // the value last sent by addCollection.
        collected = !collected;
        if (collected) {
            setRightImage(R.mipmap.icon_colectioned, this);
        } else {
            setRightImage(R.mipmap.icon_uncollect, this);
        }
    }

    @Override
    public void showCollection(Boolean isCollection) {
        // A null answer leaves the flag and the icon unchanged.
        if(null == isCollection){
            return;
        }
        collected = isCollection;
        if (collected) {
            setRightImage(R.mipmap.icon_colectioned, this);
        } else {
            setRightImage(R.mipmap.icon_uncollect, this);
        }
    }

    @Override
    public void closeActivity() {
        // Hides the finish button, then returns RESULT_OK so the caller that started this screen
        // for a result can tell that the project was finished.
        tvFinish.setVisibility(View.GONE);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoading(String content) {
        baseShowLoading(content);
    }

    @Override
    public void showLoading(int stringId) {
        baseShowLoading(getString(stringId));
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String content) {
        baseShowToast(content);
    }

    @Override
    public void showToast(int stringId) {
        baseShowToast(getString(stringId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_detail;
    }

    @Override
    public ProjectManagerPresenter initPresenter() {
        return new ProjectManagerPresenter();
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_err_reload:
                hideErrorViews();
                getListData();
                break;
            case R.id.ll_right_back:
                // Sends the opposite of the current state. For example, collected false sends 1
                // and collected true sends 0.
                presenter.addCollection(UserManager.getUserId(), projectId, 2, collected ? 0 : 1);
                break;
            //完结项目
            case R.id.tv_finish:
                // Only states 2 and 4 open the dialog. Any other state shows a toast instead,
                // including the default 0 before the detail arrives.
                if (projectState == 2 || projectState == 4) {
                    // Confirming goes to ProjectFinishDialogListener and cancelling goes to
                    // ProjectDetailCancelListener. Both are given this activity.
                    com.kongzue.dialog.v2.SelectDialog.show(ProjectDetailActivity.this, getString(R.string.prompt), getString(R.string.hint_enter_dialog), getString(R.string.enter), new ProjectFinishDialogListener(ProjectDetailActivity.this), getString(R.string.cancel), new ProjectDetailCancelListener(ProjectDetailActivity.this));

                } else {
                    baseShowToast(getString(R.string.project_status_not_change));
                }

                break;
        }
    }

    @Override
    public void showList(List<ProjectManagerBean.DataDetailRespons> dataList) {
    }

    @Override
    public void showProjectManagerDetail(List<ProjectManagerDetailBean.DataDetailRespons> dataList) {
        // Reads only the first entry, so an empty list throws IndexOutOfBoundsException.
        ProjectManagerDetailBean.DataDetailRespons bean = dataList.get(0);
        // Kept for the finish click, which allows only states 2 and 4.
        projectState = bean.getProject_state();
        tvPmTitle.setText(CommonUtils.getString(bean.getProject_title()));
        tvPmStart.setText(TimeUtils.getDateByTimeStr(bean.getPlan_start_time()));
        tvPmEnd.setText(TimeUtils.getDateByTimeStr(bean.getPlan_end_time()));
        tvPmStatus.setText(CommonUtils.getString(bean.getDic_project_state()));
        tvPmRequiestNumber.setText(CommonUtils.getString(bean.getDemand_number()));
        tvPmProjectNumber.setText(CommonUtils.getString(bean.getProject_number()));
        tvPmUserNumber.setText(CommonUtils.getString(bean.getUser_nick_name()));
        tvPmProjectIntroduction.setText(CommonUtils.getString(bean.getProject_introduction()));

        //完结按钮
        if (Integer.valueOf(bean.getIf_show_sure()) == 1) {
            // Shows the button only when if_show_sure parses to 1, and routes its clicks to
            // onClick. Any other number hides it, and a non-numeric value throws
            // NumberFormatException.
            tvFinish.setVisibility(View.VISIBLE);
            tvFinish.setOnClickListener(ProjectDetailActivity.this);
        } else {
            tvFinish.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmptyRecyclerView() {

    }

}
