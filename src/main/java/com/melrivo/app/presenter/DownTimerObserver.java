/*
 * Feeds countdown values from ForgetPwdPresenter's timer to the view. It resets the view's timer
 * when the sequence completes or fails, and registers its subscription with the presenter.
 */
package com.melrivo.app.presenter;


import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DownTimerObserver implements Observer<Long> {
    final ForgetPwdPresenter presenter;

    DownTimerObserver(ForgetPwdPresenter forgetPwdPresenter) {
        this.presenter = forgetPwdPresenter;
    }

    @Override
    public void onComplete() {
        this.presenter.view.resetDownTimer();
    }

    @Override
    public void onError(Throwable e) {
        this.presenter.view.resetDownTimer();
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.presenter.addSubscription(d);
    }

    @Override
    public void onNext(Long time) {
        // Each value is passed on as it arrives from the timer stream.
        this.presenter.view.setDownTimer(time);
    }
}
