/*
 * Passes a cart checkout's ConfirmOrderBean straight to OrderPresenter's view without conversion.
 * It falls back to error page 1 when the data is missing or the request fails. Loading is hidden
 * on completion or on error, and only an ApiError adds a toast before the error page.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.ConfirmOrderBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Delivers the settlement data of a cart checkout to the view of OrderPresenter.
 */
class ShopCartOrderObserver implements Observer<BaseGenericResult<ConfirmOrderBean>> {
    final OrderPresenter presenter;

    ShopCartOrderObserver(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<ConfirmOrderBean> result) {
        // Null result or null data shows error page 1; loading stays until onComplete.
        if (result != null && result.getData() != null) {
            presenter.view.showView(result.getData());
        } else {
            presenter.view.showErrorViewPage(1);
        }
    }

    @Override
    public void onError(Throwable e) {
        // hideLoading runs here because onComplete is not called after an error.
        presenter.view.hideLoading();
        if (e instanceof ApiError) {
            presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        }
        presenter.view.showErrorViewPage(1);
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }
}
