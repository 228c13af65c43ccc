/*
 * Feeds each Long tick of a LoginPresenter stream to the view's setDownTimer, and resets the timer
 * display when the stream ends.
 */
package com.melrivo.app.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 【倒计时】
 */
class CountDownObserver implements Observer<Long> {
    final LoginPresenter presenter;

    CountDownObserver(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        this.presenter.view.resetDownTimer();

    }

    @Override
    public void onError(Throwable throwable) {
        // An error is handled exactly like completion: the timer is reset and nothing is shown.
        this.presenter.view.resetDownTimer();

    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.presenter.addSubscription(disposable);
    }

    @Override
    public void onNext(Long number) {
        this.presenter.view.setDownTimer(number);

    }
}
