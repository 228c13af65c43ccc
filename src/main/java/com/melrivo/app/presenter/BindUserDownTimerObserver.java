package com.melrivo.app.presenter;

import com.melrivo.app.contract.BindUserContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives the remaining seconds from downTimer and drives the resend countdown shown on the view.
 */
class BindUserDownTimerObserver implements Observer<Long> {
   final AccountPresenter presenter;

   BindUserDownTimerObserver(AccountPresenter presenter) {
      this.presenter = presenter;
   }

   /**
    * Both terminal events reset the timer, so the view never stays stuck mid-countdown.
    */
   @Override
      public void onComplete() {
         ((BindUserContract.View2)this.presenter.view).resetDownTimer();
      }

      @Override
      public void onError(Throwable e) {
         ((BindUserContract.View2)this.presenter.view).resetDownTimer();
      }

      @Override
      public void onSubscribe(Disposable disposable) {
         presenter.addSubscription(disposable);
      }

      @Override
      public void onNext(Long aLong) {
         ((BindUserContract.View2)this.presenter.view).setDownTimer(aLong);
      }
}
