/*
 * Handles the reply to a close-activity request made for GroupPersonPresenter. Success calls
 * afterCloseActivity on the view and completion then hides loading. A failure hides loading and
 * shows a toast.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CloseActivityObserver implements Observer<BaseGenericResult<String>> {
    final GroupPersonPresenter presenter;

    CloseActivityObserver(GroupPersonPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<String> bean) {
        // The String payload is not read, so any emitted result counts as success.
        presenter.view.afterCloseActivity();
    }

    @Override
    public void onError(Throwable e) {
        // Loading is hidden here as well as in onComplete because an RxJava stream ends with
        // either onError or onComplete, not both.
        presenter.view.hideLoading();

        // An ApiError has its message resolved by ErrorMessageUtils. Any other throwable gets the
        // generic response_exception string.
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
