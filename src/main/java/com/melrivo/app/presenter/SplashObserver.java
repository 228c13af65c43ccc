/*
 * Hands the splash content from the server to the view. It falls back to the view's error message
 * when the request fails or the response carries no data, so each reply leads to exactly one of
 * those two view calls.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.SplashInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SplashObserver implements Observer<BaseGenericResult<SplashInfo>> {

    final SplashPresenter presenter;

    SplashObserver(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<SplashInfo> splashInfoBaseGenericResult) {
        if (splashInfoBaseGenericResult != null && splashInfoBaseGenericResult.getData() != null) {
            presenter.view.showSplash(splashInfoBaseGenericResult.getData());
        } else {
            presenter.view.showErrorMessage();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showErrorMessage();
    }

    @Override
    public void onComplete() {

    }
}
