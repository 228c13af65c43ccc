/*
 * Receives a page of shop products for ShopPresenter and moves its view through the refresh cycle.
 * A non-empty list goes to showList and anything else goes to refreshDataNo. refreshDataFinish
 * follows in both onNext and onError.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.ShopProductDetailBean;
import com.melrivo.app.net.error.ApiError;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ProductListObserver implements Observer<BaseGenericResult<ShopProductDetailBean>> {
    final ShopPresenter presenter;

    ProductListObserver(ShopPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<ShopProductDetailBean> bean) {
        // Every level from result to list is checked in one condition, so a null result also
        // counts as no data. This differs from the channel and message observers, which make no
        // view call for a null result.
        if (bean != null && bean.getData() != null && bean.getData().getData() != null && bean.getData().getData().size() > 0) {
            presenter.view.showList(bean.getData().getData());
        } else {
            presenter.view.refreshDataNo();
        }
        presenter.view.refreshDataFinish();
    }

    @Override
    public void onError(Throwable e) {
        // ApiError goes to refreshDataError; other throwables go to showErrorViewPage(1). Either
        // way, refreshDataFinish runs next.
        if (e instanceof ApiError) {
            presenter.view.refreshDataError();
        } else {
            presenter.view.showErrorViewPage(1);
        }
        presenter.view.refreshDataFinish();
    }

    @Override
    public void onComplete() {

    }
}
