package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.UserAddressBean;
import com.melrivo.app.contract.AddressContract;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class UserAddressObserver implements Observer<BaseGenericResult<UserAddressBean>> {
    final AddressPresenter presenter;

    UserAddressObserver(AddressPresenter addressPresenter) {
        this.presenter = addressPresenter;
    }

    @Override
    public void onComplete() {
        ((AddressContract.View2) this.presenter.view).hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        ((AddressContract.View2) this.presenter.view).hideLoading();
        if (e instanceof ApiError) {
            ((AddressContract.View2) this.presenter.view).showToast(ErrorMessageUtils.getErrorMessage(e));
        }
        ((AddressContract.View2) this.presenter.view).showErrorViewPage(1);
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.presenter.addSubscription(d);
    }

    @Override
    public void onNext(final BaseGenericResult<UserAddressBean> userAddressBeanBaseGenericResult) {
        ((AddressContract.View2) this.presenter.view).showAddress(userAddressBeanBaseGenericResult);
    }
}
