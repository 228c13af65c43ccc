/*
 * Handles the reply to ForgetPwdPresenter's password reset. Success closes the activity through
 * the view and completion then hides loading. A failure hides loading and shows a toast.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ResetPwdObserver implements Observer<BaseGenericResult<String>> {
    final ForgetPwdPresenter presenter;

    ResetPwdObserver(ForgetPwdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<String> bean) {
        // Any emitted result counts as success; its String payload is not checked before the
        // activity is closed.
        presenter.view.closeActivity();
    }

    @Override
    public void onError(Throwable e) {
        // Loading is hidden here because a failed stream never reaches onComplete.
        presenter.view.hideLoading();

        // ErrorMessageUtils turns an ApiError into its message; any other throwable shows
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
