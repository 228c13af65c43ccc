/*
 * Passes the Boolean from a ProjectManagerPresenter request to the view's showCollection, and
 * hides the loading indicator when the stream ends, whether it completes or fails.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CollectionObserver implements Observer<BaseGenericResult<Boolean>> {
    final ProjectManagerPresenter presenter;

    CollectionObserver(ProjectManagerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        this.presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable throwable) {
        this.presenter.view.hideLoading();
        // Only an ApiError produces a toast; any other error just hides loading without telling
        // the user.
        if (throwable instanceof ApiError) {
            this.presenter.view.showToast(ErrorMessageUtils.getErrorMessage(throwable));
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.presenter.addSubscription(disposable);
    }

    @Override
    public void onNext(BaseGenericResult<Boolean> booleanBaseGenericResult) {
        this.presenter.view.showCollection(booleanBaseGenericResult.getData());
    }
}
