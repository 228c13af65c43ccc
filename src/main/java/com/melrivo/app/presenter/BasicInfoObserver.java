/*
 * Delivers basic personal information, from a request made by PersonalInfoPresenter, to its view.
 * The subscription is registered on the presenter. The loading indicator is hidden on completion
 * and on error, and errors show nothing else.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.BasicInformation;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/* package */ class BasicInfoObserver implements Observer<BaseGenericResult<BasicInformation>> {
    final PersonalInfoPresenter basicInfoPresenter;

    /* package */ BasicInfoObserver(PersonalInfoPresenter basicInfoPresenter) {
        this.basicInfoPresenter = basicInfoPresenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        basicInfoPresenter.addSubscription(d);
    }

    @Override public void onError(Throwable e) {
        basicInfoPresenter.view.hideLoading();
    }

    @Override public void onComplete() {
        basicInfoPresenter.view.hideLoading();
    }

    @Override public void onNext(BaseGenericResult<BasicInformation> result) {
        // A null envelope or null data is ignored without any view call; onComplete still hides
        // the loading indicator.
        if (result != null && result.getData()!=null) {
            basicInfoPresenter.view.showBasicInformation(result.getData());
        }
    }




}
