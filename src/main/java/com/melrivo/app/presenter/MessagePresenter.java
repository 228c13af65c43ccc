/*
 * Loads the home data and the unread-message state for a view. Each request runs on the io
 * scheduler, and its results go on the main thread to HomeIndexObserver or UnreadMessageObserver.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.api.HomeApiImpl;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.HomeContract;
import com.melrivo.app.utils.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessagePresenter extends BasePresenter<HomeContract.View2>
      implements HomeContract.Presenter {
   private final HomeApiImpl repository = new HomeApiImpl();



   @Override
   public void getData(int userId) {
      // Only getData checks the connection and shows a loading indicator; getUnreadMessge sends
      // its request with neither step. When offline, the error page gets code 2 and no request is
      // made.
      if (!NetUtils.isNetworkConnected(view.getMContext())) {
         view.showErrorViewPage(2);
         return;
      }
      view.showLoading(view.getMContext().getResources().getString(R.string.loading));

      repository.getData(userId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new HomeIndexObserver(this));
   }

   @Override
   public void getUnreadMessge(String userId) {

      repository.getUnreadMessage(userId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new UnreadMessageObserver(this));
   }
}
