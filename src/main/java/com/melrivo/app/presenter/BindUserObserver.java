/*
 * Handles the reply to AccountPresenter.bindUser on the main thread. A result with data opens the
 * main screen. An UnbindError sends the user to the fill-info screen with the user id read from
 * the error body, and any other failure shows a toast.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.UserInfoBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.net.error.UnbindError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class BindUserObserver implements Observer<BaseGenericResult<UserInfoBean>> {
    final AccountPresenter presenter;

    BindUserObserver(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        this.presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        this.presenter.view.hideLoading();
        // An ApiError shows the server's message, and any error that is neither an ApiError nor an
        // UnbindError falls back to the get_code_exception text.
        if (e instanceof ApiError) {
            this.presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        } else if (e instanceof UnbindError) {
            // Account not bound yet: continue with filling in the user info
            UnbindError unbindError = (UnbindError) e;
            // getUserId returns 0 when the error body cannot be read, and that 0 is still passed
            // to startFillInfoActivity.
            int userId = presenter.getUserId(unbindError);
            this.presenter.view.startFillInfoActivity(userId);
        } else {
            this.presenter.view.showToast(this.presenter.view.getMContext().getString(R.string.get_code_exception));
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        presenter.addSubscription(disposable);
    }

    @Override
    public void onNext(BaseGenericResult<com.melrivo.app.bean.UserInfoBean> userInfoBeanBaseGenericResult) {
        // A null result or null data does nothing here, so the screen stays as it was once
        // onComplete hides the loading indicator.
        if (userInfoBeanBaseGenericResult != null && userInfoBeanBaseGenericResult.getData() != null) {
            this.presenter.view.startMainActivity(userInfoBeanBaseGenericResult.getData());
        }
    }
}
