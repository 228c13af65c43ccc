/*
 * Handles the verification-code reply from AccountPresenter.getCode and keeps the send button's
 * state in step with it. It holds the account the code was requested for, so the view can pair the
 * returned code with that account. A reply with data starts the presenter's countdown, and an
 * empty reply or an error enables the button again so the user can ask for another code.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.StringDataBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class GetCodeObserver implements Observer<BaseGenericResult<StringDataBean>> {
   final AccountPresenter presenter;
   /**
    * The phone number or email given to getCode, passed unchanged to setCode.
    */
   final  String account;
   GetCodeObserver(AccountPresenter presenter, String account) {
      this.presenter = presenter;
      this.account=account;
   }

   @Override
      public void onComplete() {
         this.presenter.view.hideLoading();
      }

      @Override
      public void onError(Throwable e) {
         this.presenter.view.hideLoading();
         // Enabled again here because getCode disabled it before sending the request.
         this.presenter.view.setButtonTimeCountEnalbe(true);
         if (e instanceof ApiError) {
            this.presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
         } else {
            this.presenter.view.showToast(this.presenter.view.getMContext().getString(R.string.get_code_exception));
         }
      }

      @Override
      public void onSubscribe(Disposable disposable) {
         presenter.addSubscription(disposable);
      }

      @Override
      public void onNext(BaseGenericResult<com.melrivo.app.bean.StringDataBean> integerBaseGenericResult) {
         if(integerBaseGenericResult !=null && integerBaseGenericResult.getData()!=null){
            // Start the resend countdown once the code has been sent
            presenter.downTimer();
           this.presenter.view.setCode(integerBaseGenericResult.getData().getData(),account);
         }else{
            // With no data the countdown never starts, so the button is enabled again at once.
            this.presenter.view.setButtonTimeCountEnalbe(true);
            this.presenter.view.showToast(this.presenter.view.getMContext().getString(R.string.get_code_error));
         }
      }
}
