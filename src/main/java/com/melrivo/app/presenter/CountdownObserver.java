/*
 * Drives the splash countdown. Each emitted value is shown as the remaining time, completion hides
 * the skip control, and an error goes straight to startNextActivity instead of updating the timer.
 */
package com.melrivo.app.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CountdownObserver implements Observer<Long> {
    final SplashPresenter presenter;

    CountdownObserver(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.startNextActivity();
    }

    @Override
    public void onComplete() {
        presenter.view.dismissSkip();
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(Long integer) {
        presenter.view.setDownTimer(integer);
    }
}
