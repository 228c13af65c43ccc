/*
 * Turns the shopping-cart response for ShopCarPresenter into updates of its refreshable view. The
 * list from getCartList is passed on when it is non-empty, and otherwise refreshDataNo is called.
 * An ApiError calls refreshDataError and toasts its message, while any other error shows error
 * page 1. refreshDataFinish closes the refresh after either path, and onComplete adds nothing.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.ShopCarProductBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ShopCartObserver implements Observer<BaseGenericResult<ShopCarProductBean>> {

    final ShopCarPresenter presenter;

    ShopCartObserver(ShopCarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiError) {
            presenter.view.refreshDataError();
            presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        } else {
            presenter.view.showErrorViewPage(1);
        }

        presenter.view.refreshDataFinish();
    }


    @Override
    public void onSubscribe(Disposable d2) {
        presenter.addSubscription(d2);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(BaseGenericResult<ShopCarProductBean> result) {
        // A null result skips every view call, including refreshDataFinish.
        if(result != null) {
            List<ShopCarProductBean.CartListDetailRespons> list = result.getData() != null ? result.getData().getCartList() : null;
            if (list != null && list.size() > 0) {
                presenter.view.receiveShopCarData(list);
            } else {
                presenter.view.refreshDataNo();
            }
            presenter.view.refreshDataFinish();
        }
    }
}
