/*
 * Reacts to a requirement status change sent by RequirementDetailPresenter. Any onNext hides the
 * button, whatever the reply holds, and loading is hidden on either terminal event.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ChangeStatusObserver implements Observer<BaseGenericResult<String>> {
    final RequirementDetailPresenter presenter;
    ChangeStatusObserver(RequirementDetailPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }

    /**
     * Only an ApiError produces a toast. Any other error just hides the loading indicator, because
     * onComplete will not follow.
     */
    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        if (e instanceof ApiError){
            presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<String> stringBaseGenericResult) {
        presenter.view.hideBtn();
    }

}
