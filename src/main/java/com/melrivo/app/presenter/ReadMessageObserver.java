/*
 * Completes a message status update for NotifyDetailPresenter. On success it posts the given
 * EventReadMessage on the default EventBus and hides the view's button. The showLoading flag
 * records whether the presenter opened a loading dialog, and all loading and error feedback here
 * depends on it. An update started without a dialog therefore fails with no visible sign.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.EventReadMessage;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ReadMessageObserver implements Observer<BaseGenericResult<String>> {
    final NotifyDetailPresenter presenter;
    final EventReadMessage message;
    /**
     * True only when the presenter showed a loading dialog for this call, so a dialog is never
     * hidden here unless one was opened.
     */
    final boolean showLoading;

    ReadMessageObserver(NotifyDetailPresenter presenter, EventReadMessage message, boolean showLoading) {
        this.presenter = presenter;
        this.message = message;
        this.showLoading = showLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<String> bean) {
        // The event is posted before the button is hidden and regardless of showLoading; the
        // result body is not read.
        EventBus.getDefault().post(message);
        presenter.view.hideBtn();
    }

    @Override
    public void onError(Throwable e) {
        // Without a dialog the error is dropped. With one, only an ApiError gets a toast, and
        // other failures just close the dialog.
        if (showLoading) {
            presenter.view.hideLoading();
            if (e instanceof ApiError) {
                presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
            }
        }
    }

    @Override
    public void onComplete() {
        if (showLoading) {
            presenter.view.hideLoading();
        }
    }
}
