/*
 * Handles the reply to SuggestionPresenter's submission. Success calls the view's cloaseActivity
 * and completion hides loading. A failure hides loading and shows a toast.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SubmitObserver implements Observer<BaseGenericResult<String>> {
    final SuggestionPresenter presenter;

    SubmitObserver(SuggestionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<String> bean) {
        // The result body is not examined; any emission closes the screen.
        presenter.view.cloaseActivity();
    }

    @Override
    public void onError(Throwable e) {
        // Needed because loading is otherwise only hidden in onComplete, which a failed stream
        // skips.
        presenter.view.hideLoading();

        if (e instanceof ApiError) {
            presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        } else {
            // A non-API failure resolves submit_failed through the view's context and passes the
            // resulting string, not the resource id, to showToast.
            presenter.view.showToast(presenter.view.getMContext().getString(R.string.submit_failed));
        }
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }
}
