/*
 * Shows each countdown value through the view's setDownTimer. It calls resetDownTimer on error or
 * completion alike, so the timer display is restored whichever way the stream ends. Its Disposable
 * goes to the presenter.
 */
package com.melrivo.app.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ProfileCountdownObserver implements Observer<Long>{

    final PersonalInfoPresenter presenter;

    ProfileCountdownObserver(PersonalInfoPresenter presenter) {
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
