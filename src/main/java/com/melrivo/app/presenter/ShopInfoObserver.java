/*
 * Delivers shop info from ShopPresenter's getShopData request to the view through receiveShopData.
 * A null result or null data shows error page 1, and loading is hidden on completion or error.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.ShopInfo;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ShopInfoObserver implements Observer<BaseGenericResult<ShopInfo>> {
    final ShopPresenter presenter;

    ShopInfoObserver(ShopPresenter shopPresenter2) {
        this.presenter = shopPresenter2;
    }

    @Override
    public void onComplete() {
        this.presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        this.presenter.view.hideLoading();
        if (e instanceof ApiError) {
            // An ApiError shows only its message as a toast, while any other Throwable shows error
            // page 1 instead. This differs from the detail observers, which show the page for
            // both.
            this.presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        } else {
            this.presenter.view.showErrorViewPage(1);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<ShopInfo> shopInfoBaseGenericResult) {
        if (shopInfoBaseGenericResult == null || shopInfoBaseGenericResult.getData() == null) {
            this.presenter.view.showErrorViewPage(1);
        } else {
            this.presenter.view.receiveShopData(shopInfoBaseGenericResult.getData());
        }
    }
}
