/*
 * Observer for RegisterPresenter requests whose payload is a plain string. It registers the
 * subscription with the presenter and reacts only to ApiError, toasting its server message.
 * Results, completion and other errors produce nothing on screen.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 注册结果
 */
class StringResultObserver implements Observer<BaseGenericResult<String>> {
    final RegisterPresenter presenter;

    StringResultObserver(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<String> userInfoBeanBaseGenericResult) {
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
