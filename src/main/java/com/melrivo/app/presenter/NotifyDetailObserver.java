/*
 * Delivers a notification detail result from NotifyDetailPresenter's request to the view. The
 * subscription goes to the presenter, and loading is hidden on completion or error. A null result,
 * null data or any error shows error page 1.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.NotifyMessageDetailBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class NotifyDetailObserver implements Observer<BaseGenericResult<NotifyMessageDetailBean>> {
    final NotifyDetailPresenter presenter;

    NotifyDetailObserver(NotifyDetailPresenter notifyDetailPresenter) {
        this.presenter = notifyDetailPresenter;
    }

    @Override
    public void onComplete() {
        this.presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        this.presenter.view.hideLoading();
        if (e instanceof ApiError) {
            this.presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        }
        // Error page 1 is shown for every error, after the ApiError toast when there is one.
        this.presenter.view.showErrorViewPage(1);
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<NotifyMessageDetailBean> notifyMessageDetailBeanBaseGenericResult) {
        if (notifyMessageDetailBeanBaseGenericResult == null || notifyMessageDetailBeanBaseGenericResult.getData() == null) {
            this.presenter.view.showErrorViewPage(1);
        } else {
            // The whole result wrapper is passed to showView, not just getData(), unlike
            // ShopDetailObserver.
            this.presenter.view.showView(notifyMessageDetailBeanBaseGenericResult);
        }
    }
}
