/*
 * Refreshes NotifyChannelPresenter's view after a request whose reply carries only a string.
 * Success calls updateView, and completion hides loading. A failure hides loading and shows either
 * the server's message or the generic response_exception text.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Refreshes the NotifyChannelPresenter view after a request whose reply is only a string.
 */
class UpdateViewObserver implements Observer<BaseGenericResult<String>> {
    final NotifyChannelPresenter presenter;

    UpdateViewObserver(NotifyChannelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<String> bean) {
    // The String payload is not used; any emitted result counts as success.
    presenter.view.updateView();
    }

    @Override
    public void onError(Throwable e) {
        // onComplete is skipped when the stream fails, so loading must be hidden here as well.
        presenter.view.hideLoading();

        // An ApiError supplies its own message through ErrorMessageUtils; any other throwable
        // shows response_exception.
        if (e instanceof ApiError) {
            presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        } else {
            presenter.view.showToast(R.string.response_exception);
        }
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }
}
