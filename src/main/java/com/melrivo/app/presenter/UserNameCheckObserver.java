/*
 * Subscribes to a user-name check for UserInfoPresenter and registers its Disposable with the
 * presenter, but ignores every delivered value and the completion event. Only an ApiError produces
 * visible output, a toast of its extracted message. Any other error ends without a view call.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class UserNameCheckObserver implements Observer<BaseGenericResult<String>> {

    final UserInfoPresenter presenter;

    UserNameCheckObserver(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<String> baseGenericResult) {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiError) {
            presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        }
    }

    @Override
    public void onComplete() {
    }
}
