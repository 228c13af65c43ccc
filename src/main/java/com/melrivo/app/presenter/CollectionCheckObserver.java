/*
 * Passes the collected flag from CollectionPresenter's isCollection request to the view. The
 * subscription is registered with the presenter, and loading is hidden on completion and on error.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CollectionCheckObserver implements Observer<BaseGenericResult<Boolean>> {
    final CollectionPresenter presenter;

    CollectionCheckObserver(CollectionPresenter collectionPresenter) {
        this.presenter = collectionPresenter;
    }

    @Override
    public void onComplete() {
        this.presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        this.presenter.view.hideLoading();
        // Only ApiError failures show a toast; any other failure just hides loading.
        if (e instanceof ApiError) {
            this.presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<Boolean> booleanBaseGenericResult) {
        // The Boolean from getData() goes to showCollection as received, with no unwrapping or
        // default.
        this.presenter.view.showCollection(booleanBaseGenericResult.getData());
    }
}
