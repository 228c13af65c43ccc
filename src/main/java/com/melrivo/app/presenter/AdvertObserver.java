/*
 * Receives the advert list response for AdvertPresenter on the main thread and turns it into view
 * calls. The subscription is handed to the presenter through addSubscription, so it is tracked
 * with the presenter's other requests. A non-empty list is shown. An empty or missing list, or an
 * ApiError, is reported through the refresh callbacks, and any other failure shows error page 1.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.AdvertyBean;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.net.error.ApiError;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/* package */ class AdvertObserver implements Observer<BaseGenericResult<AdvertyBean>> {
  final AdvertPresenter advertPresenter;
    /* package */ AdvertObserver(AdvertPresenter advertPresenter) {
        this.advertPresenter = advertPresenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        advertPresenter.addSubscription(d);
    }

    /**
     * An ApiError with code 0 is reported as no data and any other code as an error; both then end
     * with refreshDataFinish. Other throwables skip refreshDataFinish and only show error page 1.
     */
    @Override public void onError(Throwable e) {
        if (e instanceof ApiError) {
            if(((ApiError) e).getCode()==0){
                advertPresenter.view.refreshDataNo();
            }else {
                advertPresenter.view.refreshDataError();
            }
            advertPresenter.view.refreshDataFinish();
        } else {
            advertPresenter.view.showErrorViewPage(1);
        }
    }

    @Override public void onComplete() {

    }

    @Override public void onNext(BaseGenericResult<AdvertyBean> result) {
        if (result != null) {
            // The envelope's data or its inner list may be null; either case gives a null list,
            // which the next check sends to refreshDataError along with an empty list.
            List<AdvertyBean.DataDetailRespons> list =result.getData() != null ? result.getData().getData() : null;
            if (list!=null&&list.size()>0){
                advertPresenter.view.showAdList(list);
            }else{
                advertPresenter.view.refreshDataError();
            }
            advertPresenter.view.refreshDataFinish();
        }
    }
}
