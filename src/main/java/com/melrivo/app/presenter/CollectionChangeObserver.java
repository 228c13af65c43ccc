/*
 * Handles the result of adding or cancelling a collection through CollectionPresenter. Any onNext
 * tells the view to change its collection state without reading the returned string. Completion
 * and errors hide loading, and only an ApiError produces a toast.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CollectionChangeObserver implements Observer<BaseGenericResult<String>> {
    final CollectionPresenter presenter;

    CollectionChangeObserver(CollectionPresenter collectionPresenter) {
        this.presenter = collectionPresenter;
    }

    @Override
    public void onComplete() {
        this.presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        this.presenter.view.hideLoading();
        // A failure that is not an ApiError gives no message; it only hides the loading dialog.
        if (e instanceof ApiError) {
            this.presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<String> stringBaseGenericResult) {
        this.presenter.view.changeCollection();
    }
}
