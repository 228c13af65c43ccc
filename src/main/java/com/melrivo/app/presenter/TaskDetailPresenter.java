/*
 * Fetches one task's detail by task number for the logged-in user. When the view's context reports
 * no connection, error page 2 is shown and nothing is sent. Otherwise loading is shown, and the
 * response is delivered on the main thread to TaskDetailObserver.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.TaskDetailContract;
import com.melrivo.app.api.TaskRequests;
import com.melrivo.app.utils.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TaskDetailPresenter extends BasePresenter<TaskDetailContract.View2> implements TaskDetailContract.Presenter {

    private final TaskRequests model;

    public TaskDetailPresenter() {
        model = new TaskRequests();
    }

    @Override
    public void getTaskDetail(String taskNo, String loginUserId) {
        if (!NetUtils.isNetworkConnected(view.getMContext()))
        {
            view.showErrorViewPage(2);
            return;
        }

        view.showLoading(R.string.loading);

        model.getTaskDetail(taskNo, loginUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TaskDetailObserver(this));
    }
}
