/*
 * Receives the reply to PayPresenter.verificationOrderAlipay on the main thread and passes the
 * order string to the view's payZFB, or shows a payment-failed toast.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.bean.AlipayBean;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AlipayObserver implements Observer<BaseGenericResult<AlipayBean>> {
   final PayPresenter presenter;

   AlipayObserver(PayPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
      public void onComplete() {
         this.presenter.view.hideLoading();
      }

      @Override
      public void onError(Throwable e) {
         // Loading is hidden first because onComplete is not called after an error; an ApiError
         // shows the server's message, and any other error gets the generic pay_failed text.
         this.presenter.view.hideLoading();
         if(e instanceof ApiError){
            this.presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
         }else{
            this.presenter.view.showToast(R.string.pay_failed);
         }
      }

      @Override
      public void onSubscribe(Disposable disposable) {
         presenter.addSubscription(disposable);
      }

      @Override
      public void onNext(BaseGenericResult<AlipayBean> stringBaseGenericResult) {
         // payZFB is reached only when the result, its data and payInfo are all non-null;
         // otherwise the pay_failed toast is shown.
         if(stringBaseGenericResult !=null && stringBaseGenericResult.getData()!=null && stringBaseGenericResult.getData().getPayInfo()!=null){
            this.presenter.view.payZFB(stringBaseGenericResult.getData().getPayInfo().getOrder_str());
         }else{
            this.presenter.view.showToast(R.string.pay_failed);
         }
      }

}
