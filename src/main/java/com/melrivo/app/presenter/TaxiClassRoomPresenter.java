/*
 * Fetches one page of entries of the given lessonType for a user, running the request on the io
 * scheduler and handing the result to TaxiClassRoomObserver on the main thread.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.BaseApplication;
import com.melrivo.app.api.TaxiClassRoomRequests;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.TaxiClassRoomContract;
import com.melrivo.app.utils.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TaxiClassRoomPresenter extends BasePresenter<TaxiClassRoomContract.View2>
      implements TaxiClassRoomContract.Presenter {
   private final TaxiClassRoomRequests repository = new TaxiClassRoomRequests();

   @Override
   public void getListMessage(int page, int pageSize, int userId, int lessonType) {
      // When offline, the view gets error page code 2 and no request is made; no loading indicator
      // is shown in either case.
      if (!NetUtils.isNetworkConnected(BaseApplication.instance)) {
         view.showErrorViewPage(2);
         return;
      }

      repository.getTaxiClassRoomList(page,pageSize, userId,lessonType).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new TaxiClassRoomObserver(this));
   }
}
