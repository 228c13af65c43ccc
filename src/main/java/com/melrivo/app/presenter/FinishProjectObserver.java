/*
 * Closes the current screen once a ProjectManagerPresenter request emits a result, or shows an
 * error toast if it fails; loading is hidden on completion or error.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求成功后关闭页面的Observer
 */
class FinishProjectObserver implements Observer<BaseGenericResult<String>> {
    final ProjectManagerPresenter presenter;

    FinishProjectObserver(ProjectManagerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        this.presenter.view.hideLoading();

    }

    @Override
    public void onError(Throwable throwable) {
        this.presenter.view.hideLoading();
        if (throwable instanceof ApiError) {
            this.presenter.view.showToast(ErrorMessageUtils.getErrorMessage(throwable));
        } else {
            // Errors other than ApiError get the generic response-exception message rather than no
            // message.
            this.presenter.view.showToast(R.string.response_exception);
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.presenter.addSubscription(disposable);
    }

    @Override
    public void onNext(BaseGenericResult<String> baseGenericResult) {
        // Any emitted result closes the screen; its content, even null, is not checked.
        this.presenter.view.closeActivity();
    }
}
