/*
 * Reports the outcome of a shop sign-in request for ShopPresenter. Success shows the
 * sign_in_success toast and completion hides loading. A failure hides loading and shows either the
 * server's message or sign_in_failed.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Reports a shop sign-in result for ShopPresenter.
 */
class SignInObserver implements Observer<BaseGenericResult<String>> {
    final ShopPresenter presenter;

    SignInObserver(ShopPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<String> bean) {
        // The String payload is ignored, so any emitted result is treated as a successful sign-in.
        presenter.view.showToast(R.string.sign_in_success);
    }

    @Override
    public void onError(Throwable e) {
        // Loading is hidden on failure here since onComplete does not follow onError.
        presenter.view.hideLoading();

        // Non-API failures use sign_in_failed rather than the generic response_exception used by
        // the other observers.
        if (e instanceof ApiError) {
            presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        } else {
            presenter.view.showToast(R.string.sign_in_failed);
        }
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }
}
