/*
 * Reacts to the delete-address response: any emitted result triggers view.updateUI, and onComplete
 * then hides the loading shown by AddressListPresenter.delAddress. On failure it hides loading,
 * shows the error text as a toast only for an ApiError, and shows error page 1.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Handles a delete-address response for AddressListPresenter.
 */
class DelAddressObserver implements Observer<BaseGenericResult<String>> {
    final AddressListPresenter presenter;

    DelAddressObserver(AddressListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<String> baseGenericResult) {
        // The result body is not inspected; reaching onNext is treated as success.
        presenter.view.updateUI();
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        if (e instanceof ApiError)
        {
            presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        }
        presenter.view.showErrorViewPage(1);
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }
}
