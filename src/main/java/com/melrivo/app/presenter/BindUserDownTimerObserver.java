/*
 * Passes each remaining-seconds value from AccountPresenter.downTimer to the view, and restores
 * the timer display through resetDownTimer when the countdown ends or fails.
 */
package com.melrivo.app.presenter;


import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class BindUserDownTimerObserver implements Observer<Long> {
   final AccountPresenter presenter;

   BindUserDownTimerObserver(AccountPresenter presenter) {
      this.presenter = presenter;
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
      public void onSubscribe(Disposable disposable) {
         // Hands the countdown's disposable to the presenter along with its network subscriptions.
         presenter.addSubscription(disposable);
      }

      @Override
      public void onNext(Long aLong) {
         this.presenter.view.setDownTimer(aLong);
      }
}
