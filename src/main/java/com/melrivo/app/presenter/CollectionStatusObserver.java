/*
 * Delivers the answer to ProjectChancePresenter.isCollection to the view: onNext shows the Boolean
 * through showCollection. The loading dialog the presenter opened is hidden on completion and on
 * error.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CollectionStatusObserver implements Observer<BaseGenericResult<Boolean>> {

    CollectionStatusObserver(ProjectChancePresenter presenter) {
        this.presenter = presenter;
    }

    private final ProjectChancePresenter presenter;

    @Override
    public void onSubscribe(Disposable disposable) {
        presenter.addSubscription(disposable);
    }

    @Override
    public void onNext(BaseGenericResult<Boolean> result) {
        // Passes the Boolean payload from getData straight to the view.
        presenter.view.showCollection(result.getData());
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        // Only an ApiError produces a toast; other errors just close the loading dialog.
        if (e instanceof ApiError) {
            presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        }
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }

}
