/*
 * Shows the detail of one project opportunity and lets the user collect or uncollect it. initViews
 * reads "project_id" from the intent and requests the detail. When the id is present, it also
 * requests the current collection state. showDetail fills the requirement fields and a list from
 * ibList, and showCollection sets the title-bar icon. The right title button sends the opposite of
 * the current state, and changeCollection flips the local flag and the icon. The reload button on
 * the error page repeats the detail request.
 */
package com.melrivo.app.view.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.ProjectChanceBean;
import com.melrivo.app.bean.ProjectChanceDetailBean;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.contract.ProjectChanceContract;
import com.melrivo.app.presenter.ProjectChancePresenter;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.LogUtils;
import com.melrivo.app.utils.TimeUtils;
import com.melrivo.app.view.adapter.ProjectChanceDetailAdapter;

import java.util.List;

/**
 * 项目机会详情
 */
public class ProjectChanceDetailActivity extends BaseMvpActivity<ProjectChanceContract.View2, ProjectChancePresenter> implements View.OnClickListener, ProjectChanceContract.View2 {

    @BindView(R.id.tv_requirement_title)
    TextView tvRequirementTitle;
    @BindView(R.id.tv_requirement_remark)
    TextView tvRequirementRemark;
    @BindView(R.id.tv_requirement_date)
    TextView tvRequirementDate;
    @BindView(R.id.tv_requirement_release_number)
    TextView tvRequirementReleaseNumber;
    @BindView(R.id.framelayout)
    FrameLayout frameLayout;
    @BindView(R.id.rl_content)
    RelativeLayout relativeLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Null or empty when the intent has no "project_id". The detail request still goes out, but
     * the collection check is skipped.
     */
    String projectId;

    /**
     * Boxed, and stays null until showCollection receives a non-null value. changeCollection and
     * the collection click unbox it, so they rely on showCollection having set it first.
     */
    private Boolean collected;//是否被收藏
    @Override
    protected void initViews() {
        // Gives the base class the error container and the content layout that switchErrorState
        // and hideErrorViews switch between.
        addErrorViews(frameLayout, relativeLayout);
        setLeftBackView();
        setCenterTitleName(getResources().getString(R.string.project_chance_detail));
        projectId = getIntent().getStringExtra("project_id");
        getDataList();
        if(!CommonUtils.isEmpty(projectId)) {
            // Collection calls on this screen always use type 4. Integer.valueOf throws
            // NumberFormatException if the id is not a decimal integer.
            presenter.isCollection(UserManager.getUserId(), Integer.valueOf(projectId), 4);
        }
    }

    @Override
    public void getDataList() {
        presenter.getProjectChanceDetail(projectId);
    }

    @Override
    public void showList(List<ProjectChanceBean.DataDetailRespons> dataList) {

    }

    @Override
    public void changeCollection() {
        // Flips the local flag instead of reading a state from the server. The icon therefore
        // follows the value that addCollection last sent.
        collected = !collected;
        if (collected) {
            setRightImage(R.mipmap.icon_colectioned, this);
        } else {
            setRightImage(R.mipmap.icon_uncollect, this);
        }
    }

    @Override
    public void showCollection(Boolean isCollection) {

        // A null answer leaves collected and the icon unchanged.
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
    public void showDetail(BaseGenericResult<ProjectChanceDetailBean> result) {
        // Nothing is shown when the data is null. The text fields and the list are filled
        // independently, so either one may be missing.
        ProjectChanceDetailBean projectChanceDetailBean = result.getData();
        if (projectChanceDetailBean != null) {
            ProjectChanceDetailBean.DataDetailRespons dataDetail = projectChanceDetailBean.getData();
            List<ProjectChanceDetailBean.IbListDetailRespons> ibList = projectChanceDetailBean.getIbList();
            LogUtils.d("dataDetail" + dataDetail);
            if (dataDetail != null) {
                tvRequirementTitle.setText(CommonUtils.getString(dataDetail.getDemand_title()));
                tvRequirementRemark.setText(CommonUtils.getString(dataDetail.getDemand_remark()));
                tvRequirementDate.setText(TimeUtils.getDateByTimeStr(dataDetail.getCreate_time()));
                tvRequirementReleaseNumber.setText(getString(R.string.release_number) + CommonUtils.getString(dataDetail.getDemand_number()));
            }
            // A null or empty ibList leaves the RecyclerView without an adapter, so no rows
            // appear.
            if (ibList != null && ibList.size() > 0) {
                ProjectChanceDetailAdapter adapter = new ProjectChanceDetailAdapter(ibList);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setAdapter(adapter);
            }

        }

    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public void showErrorViewPage(int loadType) {
        // Passes this activity as the listener, so the error page's reload button reaches onClick.
        switchErrorState(loadType, this);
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
        return R.layout.activity_project_chance_detail;
    }

    @Override
    public ProjectChancePresenter initPresenter() {
        return new ProjectChancePresenter();
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_err_reload:
                // Hides the error views before repeating the detail request.
                hideErrorViews();
                getDataList();
                break;
            case R.id.ll_right_back:
                // Sends the opposite of the current state as a number. For example, collected true
                // sends 0 and collected false sends 1.
                presenter.addCollection(UserManager.getUserId(), Integer.valueOf(projectId), 4, collected ? 0 : 1);
                break;
            default:
                break;
        }
    }
}
