/*
 * Starts the group-list request for a view, running it on the io scheduler and handing the result
 * to GroupListObserver on the main thread.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.api.IMGroupApiImpl;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.ConversationContract;
import com.melrivo.app.utils.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GroupListPresenter extends BasePresenter<ConversationContract.View2>
      implements ConversationContract.Presenter {
   private final IMGroupApiImpl repository = new IMGroupApiImpl();

   @Override
   public void getGroupList(String groupType, String groupGrade, String extXieyiInfo, int page,
         int size) {
      // With no connection the error page gets code 2 and no loading indicator is shown;
      // GroupListObserver uses code 1 for requests that fail.
      if (!NetUtils.isNetworkConnected(view.getMContext())) {
         view.showErrorViewPage(2);
         return;
      }
      view.showLoading(R.string.loading);

      repository.getIMGroupList(groupType, groupGrade, extXieyiInfo,page,size).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new GroupListObserver(this));
   }
}
