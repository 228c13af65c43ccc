/*
 * Completes OrderListPresenter.changeOrderStatus on the main thread: a reply asks the view to
 * changeView, and a failure shows load_failed and hides the loading indicator.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.StringDataBean;
import com.melrivo.app.net.error.ApiError;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Handles the reply to OrderListPresenter.changeOrderStatus, which shows a loading indicator first.
 */
class ChangeOrderObserver implements Observer<BaseGenericResult<StringDataBean>> {
   final OrderListPresenter presenter;

   ChangeOrderObserver(OrderListPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
      public void onComplete() {
         this.presenter.view.hideLoading();
      }

      @Override
      public void onError(Throwable e) {
         // Only an ApiError also calls refreshDataError; every error shows the load_failed toast,
         // and the indicator is hidden here because onComplete does not follow an error.
         if (e instanceof ApiError) {
            this.presenter.view.refreshDataError();
         }
         this.presenter.view.showToast(R.string.load_failed);
         this.presenter.view.hideLoading();
      }

      @Override
      public void onSubscribe(Disposable disposable) {
         presenter.addSubscription(disposable);
      }

      @Override
      public void onNext(BaseGenericResult<com.melrivo.app.bean.StringDataBean> stringDataBeanBaseGenericResult) {
         // The reply body is not read; any emitted item counts as success.
         this.presenter.view.changeView();
      }
}
