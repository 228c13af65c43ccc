/*
 * Shows one task's details. initViews reads the task_id extra and asks the presenter for that
 * task. The presenter then answers through the View2 methods below: loading, error pages, toasts
 * or showView. showView fills the bound text views from the first entry of the returned list. The
 * error page's reload button hides the error views and repeats the request with the stored taskId.
 */
package com.melrivo.app.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.TaskDetailBean;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.contract.TaskDetailContract;
import com.melrivo.app.presenter.TaskDetailPresenter;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.TimeUtils;

import java.util.List;

/*
 *任务详情页面
 */
public class TaskDetailActivity extends BaseMvpActivity<TaskDetailContract.View2, TaskDetailPresenter> implements
        TaskDetailContract.View2, View.OnClickListener {
    /**
     * Set once from the launching intent and kept so a retry asks for the same task. It is null if
     * the extra was absent.
     */
    private String taskId;
    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;
    @BindView(R.id.tv_task_start_time)
    TextView tvTaskStartTime;
    @BindView(R.id.tv_task_end_time)
    TextView tvTaskEndTime;
    @BindView(R.id.tv_task_pay_money)
    TextView tvTaskPayMoney;
    @BindView(R.id.tv_task_pay_status)
    TextView tvTaskPayStatus;
    @BindView(R.id.tv_task_user)
    TextView tvTaskUser;
    @BindView(R.id.tv_task_detail)
    TextView tvTaskDetail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_detail;
    }

    @Override
    public TaskDetailPresenter initPresenter() {
        return new TaskDetailPresenter();
    }

    @Override
    protected void initViews() {
        setLeftBackView();
        setCenterTitleName(getResources().getString(R.string.task_detail));
        // The layout has no error container, so the error views go over the whole content view.
        FrameLayout content = findViewById(android.R.id.content);
        addErrorViews(content, content.getChildAt(0));
        taskId = getIntent().getStringExtra("task_id");
        // The request starts here. From then on, this activity only reacts when the presenter
        // calls one of the View2 methods.
        presenter.getTaskDetail(UserManager.getUserId(), taskId);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //错误页面的重试按钮
            case R.id.btn_err_reload:
                // The error views are hidden before the retry so the content is visible again
                // while the request runs.
                hideErrorViews();
                presenter.getTaskDetail(UserManager.getUserId(), taskId);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields after the base class's onCreate. Code that reads those fields
        // must run after this call.
        ButterKnife.bind(this);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showErrorViewPage(int errorType) {
        // The base class picks the error page for errorType. This activity is passed along, and
        // its onClick handles btn_err_reload.
        switchErrorState(errorType, this);
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void showLoading(int msg) {
        // The resource id overloads resolve the string here and reuse the String versions of the
        // base helpers.
        baseShowLoading(getString(msg));
    }

    @Override
    public void showToast(String info) {
        baseShowToast(info);
    }

    @Override
    public void showToast(int info) {
        baseShowToast(getString(info));
    }

    @Override
    public void showView(BaseGenericResult<TaskDetailBean> result) {
        TaskDetailBean bean = result.getData();
        List<TaskDetailBean.DataDetailRespons> taskDetailList = bean.getData();
        // A null or empty list leaves every field as it was, and entries after the first are
        // ignored.
        if (taskDetailList != null && taskDetailList.size() > 0) {
            TaskDetailBean.DataDetailRespons taskDetailBean = taskDetailList.get(0);
            tvTaskTitle.setText(CommonUtils.getString(taskDetailBean.getTask_name()));
            tvTaskDetail.setText(CommonUtils.getString(taskDetailBean.getTask_description()));
            // Start and end times pass through CommonUtils.getString before
            // TimeUtils.getDateByTimeStr turns them into dates.
            tvTaskStartTime.setText(TimeUtils.getDateByTimeStr(CommonUtils.getString(taskDetailBean.getStart_time())));
            tvTaskEndTime.setText(TimeUtils.getDateByTimeStr(CommonUtils.getString(taskDetailBean.getEnd_time())));
            tvTaskUser.setText(CommonUtils.getString(taskDetailBean.getUser_name()));
            tvTaskPayMoney.setText(CommonUtils.getString(taskDetailBean.getPay_money()));
            tvTaskPayStatus.setText(CommonUtils.getString(taskDetailBean.getDic_pay_sta()));
        }
    }

    @Override
    public Context getMContext() {
        // Gives the presenter this activity as its Context.
        return this;
    }
}
