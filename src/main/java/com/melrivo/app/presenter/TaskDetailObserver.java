/*
 * Receives a task's detail for TaskDetailPresenter and passes the whole result to view.showView
 * when its data is present, otherwise showing error page 1. Loading is hidden in onComplete after
 * a normal end, and in onError, which also shows the ApiError message as a toast before showing
 * error page 1.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.TaskDetailBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class TaskDetailObserver implements Observer<BaseGenericResult<TaskDetailBean>> {
    final TaskDetailPresenter presenter;

    TaskDetailObserver(TaskDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<TaskDetailBean> result) {
        if (result != null && result.getData() != null)
        {
            presenter.view.showView(result);
        }
        else
        {
            // Null data arrives on a normal stream, so onComplete still hides loading afterward.
            presenter.view.showErrorViewPage(1);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        if (e instanceof ApiError)
        {
            presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        }
        presenter.view.showErrorViewPage(1);
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }
}
