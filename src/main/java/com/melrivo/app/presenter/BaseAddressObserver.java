/*
 * Delivers the country, province and city list from the base address request to the
 * AddressPresenter view. The subscription is registered with the presenter, and loading is hidden
 * on completion or error. A missing data payload or any error shows error page 1.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.CountryProviceCityBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class BaseAddressObserver implements Observer<BaseGenericResult<CountryProviceCityBean>> {
    final AddressPresenter presenter;

    BaseAddressObserver(AddressPresenter addressPresenter) {
        this.presenter = addressPresenter;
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
        // Error page 1 is shown for every error, after an ApiError toast when there is one.
        this.presenter.view.showErrorViewPage(1);
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.presenter.addSubscription(d);
    }

    @Override
    public void onNext (final BaseGenericResult<CountryProviceCityBean> baseGenericResult) {
        if (baseGenericResult.getData() == null) {
            this.presenter.view.showErrorViewPage(1);
            return;
        }
        // Only the first argument is filled; the other three are passed as null.
        this.presenter.view.initCountryProviceCity(baseGenericResult.getData().getData(), null,
                null, null);
    }
}
