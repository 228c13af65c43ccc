/*
 * Loads pages of orders and changes an order's status, both through an OrderApi held as
 * OrderListContract.Model. Each call checks the connection against the application instance
 * instead of the view context and shows error page code 2 when offline. Results go on the main
 * thread to OrderListObserver or ChangeOrderObserver.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.BaseApplication;
import com.melrivo.app.R;
import com.melrivo.app.api.OrderApi;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.OrderListContract;
import com.melrivo.app.utils.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderListPresenter extends BasePresenter<OrderListContract.View2>
      implements OrderListContract.Presenter {

   private OrderListContract.Model repository = new OrderApi();

   @Override
   public void getOrderListData(String userId, String status, int page, int rows) {
      if (!NetUtils.isNetworkConnected(BaseApplication.instance)) {
         view.showErrorViewPage(2);
         return;
      }
      // No loading indicator is shown when loading the list, unlike changeOrderStatus.
      repository.getOrderListData(userId, status, page, rows).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new OrderListObserver(this));
   }

   @Override
   public void changeOrderStatus(String userId, String orderId, String status) {
      if (!NetUtils.isNetworkConnected(BaseApplication.instance)) {
         view.showErrorViewPage(2);
         return;
      }
      view.showLoading(R.string.loading);
      repository.changeOrderStatus(userId, orderId, status).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ChangeOrderObserver(this));
   }
}
