/*
 * Passes the BasicInformation from a reply to the view's showBasicInformation for
 * UserInfoPresenter, skipping a null reply or null data. Errors only hide loading and show no
 * message, and the subscription is handed to the presenter.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.BasicInformation;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class UserInfoBasicInfoObserver implements Observer<BaseGenericResult<BasicInformation>>{

    final UserInfoPresenter presenter;

    UserInfoBasicInfoObserver(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }

    /**
     * Hiding loading here is needed because onComplete does not run after onError.
     */
    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<BasicInformation> stringBaseGenericResult) {
        if (stringBaseGenericResult!=null && stringBaseGenericResult.getData()!=null){
            presenter.view.showBasicInformation(stringBaseGenericResult.getData());
        }
    }

}
