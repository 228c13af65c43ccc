/*
 * Passes the unread-message value from MessagePresenter.getUnreadMessge to the view's showRedPoint
 * on the main thread.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.StringDataBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class UnreadMessageObserver implements Observer<BaseGenericResult<StringDataBean>> {
   final MessagePresenter presenter;

   UnreadMessageObserver(MessagePresenter presenter) {
      this.presenter = presenter;
   }

   @Override
      public void onComplete() {
         this.presenter.view.hideLoading();
      }

      @Override
      public void onSubscribe(Disposable disposable) {
         presenter.addSubscription(disposable);
      }

      @Override
      public void onNext(BaseGenericResult<com.melrivo.app.bean.StringDataBean> stringBaseGenericResult) {
         this.presenter.view.showRedPoint(stringBaseGenericResult.getData().getData());
      }

      /**
       * Errors are dropped: no toast and no error page, so the red point keeps its previous state.
       */
      @Override
      public void onError(Throwable e) {
      }
}
