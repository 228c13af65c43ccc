/*
 * Receives a group person page for GroupPersonPresenter and hands the inner list straight to the
 * view's showList. Loading is hidden on completion or on failure, and failures are reported as
 * toasts.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.GroupPersonBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class GroupPersonListObserver implements Observer<BaseGenericResult<GroupPersonBean>> {
    final GroupPersonPresenter presenter;

    GroupPersonListObserver(GroupPersonPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<GroupPersonBean> bean) {
        // Only the outer result and its data are null-checked. The inner list reaches showList as
        // it is, even when empty or null, and a missing result leaves the view untouched.
        if (bean != null && bean.getData() != null) {
            presenter.view.showList(bean.getData().getData());
        }
    }

    @Override
    public void onError(Throwable e) {
        // onComplete does not follow onError, so loading has to be hidden here as well.
        presenter.view.hideLoading();

        // ApiError messages come from ErrorMessageUtils; every other throwable shows
        // response_exception.
        if (e instanceof ApiError) {
            presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        } else {
            presenter.view.showToast(R.string.response_exception);
        }
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }
}
