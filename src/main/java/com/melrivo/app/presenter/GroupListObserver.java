/*
 * Passes the group list fetched by GroupListPresenter.getGroupList to the view on the main thread,
 * or switches the view to its error page with code 1 when the call fails or returns no data.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.IMConversationBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class GroupListObserver implements Observer<BaseGenericResult<IMConversationBean>> {
   final GroupListPresenter presenter;

   GroupListObserver(GroupListPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
      public void onComplete() {
         this.presenter.view.hideLoading();
      }

      @Override
      public void onError(Throwable e) {
         // hideLoading is called here as well as in onComplete because an error ends the stream
         // without onComplete.
         this.presenter.view.hideLoading();
         this.presenter.view.showErrorViewPage(1);
      }

      @Override
      public void onSubscribe(Disposable disposable) {
         presenter.addSubscription(disposable);
      }

      @Override
      public void onNext(BaseGenericResult<IMConversationBean> CustomImGroupBeanBaseGenericResult) {
         if (CustomImGroupBeanBaseGenericResult !=null && CustomImGroupBeanBaseGenericResult.getData()!=null){
            this.presenter.view.showData(CustomImGroupBeanBaseGenericResult.getData());
         }else{
         this.presenter.view.showErrorViewPage(1);
         }
      }

}
