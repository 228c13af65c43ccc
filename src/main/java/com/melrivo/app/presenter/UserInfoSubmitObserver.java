/*
 * Reports the outcome of submitting user info to UserInfoPresenter's view. Success needs both the
 * result and its data to be non-null, and then the view shows the success toast and is closed with
 * that data. Otherwise the failure toast appears. onError hides the loader and toasts either the
 * ApiError message or the failure text, and onComplete hides the loader after a delivered result.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.UserInfoBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class UserInfoSubmitObserver implements Observer<BaseGenericResult<UserInfoBean>> {

    final UserInfoPresenter presenter;

    UserInfoSubmitObserver(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<UserInfoBean> value) {
        if (value != null && value.getData() != null) {
            presenter.view.showToast(R.string.submit_success);
            presenter.view.close(value.getData());
        } else {
            presenter.view.showToast(R.string.submit_failed);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        if (e instanceof ApiError) {
            presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        } else {
            presenter.view.showToast(R.string.submit_failed);
        }
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }
}
