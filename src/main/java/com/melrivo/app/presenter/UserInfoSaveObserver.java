/*
 * Handles the reply to saving user info for UserInfoPresenter's view. A result with data present
 * counts as success: a success toast is shown and the view is closed with the returned
 * UserInfoBean. A null result or null data shows the failure toast instead. Errors toast either an
 * ApiError's message or the same failure text, and the loader is hidden on either terminal event.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.UserInfoBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class UserInfoSaveObserver implements Observer<BaseGenericResult<UserInfoBean>> {

    final UserInfoPresenter presenter;

    UserInfoSaveObserver(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<UserInfoBean> baseGenericResult) {
        if (baseGenericResult != null && baseGenericResult.getData() != null) {
            presenter.view.showToast(R.string.submit_success);
            presenter.view.close(baseGenericResult.getData());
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
