/*
 * Handles the answer to ProjectChancePresenter.addCollection. Any delivered value makes the view
 * call changeCollection, and the loading dialog is hidden on completion or error.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ProjectChanceCollectionChangeObserver implements Observer<BaseGenericResult<String>> {

    ProjectChanceCollectionChangeObserver(ProjectChancePresenter presenter) {
        this.presenter = presenter;
    }

    private final ProjectChancePresenter presenter;

    @Override
    public void onSubscribe(Disposable disposable) {
        presenter.addSubscription(disposable);
    }

    @Override
    public void onNext(BaseGenericResult<String> result) {
        // The String payload is ignored; receiving a result is enough.
        presenter.view.changeCollection();

    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        // A non-ApiError failure closes the dialog with no message, and changeCollection is not
        // called on any error.
        if (e instanceof ApiError) {
            presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        }
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }

}
