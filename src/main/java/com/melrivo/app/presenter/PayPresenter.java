/*
 * Requests payment parameters for an order by one of two routes. Each request runs on the io
 * scheduler and its reply goes on the main thread to AlipayObserver or WeiXinPayObserver, which
 * hide the paying indicator shown here and pass the data on to the view.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.api.OrderPayVerifyApi;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.PayVerifyContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PayPresenter extends BasePresenter<PayVerifyContract.View2>
      implements PayVerifyContract.Presenter {

   private PayVerifyContract.Model repository = new OrderPayVerifyApi();

   @Override
   public void verificationOrderAlipay(String orderNumber, String userId, int payType) {
      // No connection check comes first; the observer's onError reports any failure.
      view.showLoading(R.string.paying);
      repository.verificationOrderAlipay(orderNumber, userId,payType).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new AlipayObserver(this));
   }

   @Override
   public void verificationOrderWX(String orderNumber, String userId,int payType) {
      view.showLoading(R.string.paying);
      repository.verificationOrderWX(orderNumber, userId,payType).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new WeiXinPayObserver(this));
   }
}
