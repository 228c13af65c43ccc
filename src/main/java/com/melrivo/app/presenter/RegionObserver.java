/*
 * Passes the area list, fetched by RequirementPresenter.getRegion, to the view. The subscription
 * is registered on the presenter. The loading indicator shown before the request is hidden on
 * completion or error, and errors show nothing else.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.RegionBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/* package */ class RegionObserver implements Observer<BaseGenericResult<RegionBean>> {
    final RequirementPresenter regionPresenter;
    /* package */ RegionObserver(RequirementPresenter regionPresenter) {
        this.regionPresenter = regionPresenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        regionPresenter.addSubscription(d);
    }

    @Override public void onError(Throwable e) {
        regionPresenter.view.hideLoading();
    }

    @Override public void onComplete() {
        regionPresenter.view.hideLoading();
    }

    @Override public void onNext(BaseGenericResult<RegionBean> result) {
        // getAreaList is passed as it is, so a null or empty list reaches showRegion without a
        // check.
        if (result != null && result.getData()!=null) {
            RegionBean regionBean= result.getData();
            regionPresenter.view.showRegion(regionBean.getAreaList());
        }
    }




}
