/*
 * Feeds each countdown value to the view's setDownTimer. It calls resetDownTimer on either
 * terminal event, since RxJava delivers only one of onError or onComplete. The subscription is
 * registered with the presenter.
 */
package com.melrivo.app.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AccountCountdownObserver implements Observer<Long>{

    final UserInfoPresenter presenter;

    AccountCountdownObserver(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(Long second) {
        presenter.view.setDownTimer(second);
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.resetDownTimer();
    }

    @Override
    public void onComplete() {
        presenter.view.resetDownTimer();
    }
}
