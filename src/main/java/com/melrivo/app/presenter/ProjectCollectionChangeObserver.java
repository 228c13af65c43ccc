/*
 * Reports the end of a collect or uncollect request back to the project manager view. Any emitted
 * result flips the view's collected state, and the loading shown by addCollection is hidden
 * whether the stream completes or fails.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Handles the response to ProjectManagerPresenter.addCollection, which adds or cancels a project
 * collection.
 */
class ProjectCollectionChangeObserver implements Observer<BaseGenericResult<String>> {
    private final ProjectManagerPresenter presenter;

    ProjectCollectionChangeObserver(ProjectManagerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        presenter.addSubscription(disposable);
    }

    @Override
    public void onNext(BaseGenericResult<String> result) {
        // The response body is not checked; the emission alone triggers the state change.
        presenter.view.changeCollection();
    }

    @Override
    public void onError(Throwable e) {
        // onComplete does not run after an error, so loading has to be cleared here as well.
        presenter.view.hideLoading();
        if (e instanceof ApiError) {
            presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        }
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }
}
