/*
 * Receives the group detail response for GroupSetPresenter and passes the whole result, not just
 * its data, to view.showView when data is present; otherwise it shows error page 1. Loading
 * started by getGroupDetail is hidden in onComplete after a normal end, or in onError, which also
 * shows the ApiError message as a toast.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.GroupSetBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Delivers the group detail response to the view of GroupSetPresenter on the main thread.
 */
class GroupDetailObserver implements Observer<BaseGenericResult<GroupSetBean>> {
    final GroupSetPresenter presenter;

    GroupDetailObserver(GroupSetPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<GroupSetBean> result) {
        boolean flag = result != null;
        flag = flag & result.getData() != null;
        if (flag)
        {
            presenter.view.showView(result);
        }
        else
        {
            // A response with null data is handled like a failure, yet the stream still ends
            // normally, so onComplete hides loading afterward.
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
