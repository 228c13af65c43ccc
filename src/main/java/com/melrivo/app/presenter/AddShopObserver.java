/*
 * Reports the outcome of an add-shop request to the ShopDetailPresenter's view. The subscription
 * is handed to the presenter in onSubscribe, a result shows a success toast, and completion or
 * error hides the loading dialog.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.StringDataBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AddShopObserver implements Observer<BaseGenericResult<StringDataBean>> {
    final ShopDetailPresenter presenter;

    AddShopObserver(ShopDetailPresenter shopPresenter) {
        this.presenter = shopPresenter;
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
        } else {
            // Any Throwable that is not an ApiError gets the fixed add_shop_failed text rather
            // than a message taken from the error.
            this.presenter.view.showToast(R.string.add_shop_failed);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<StringDataBean> stringDataBeanBaseGenericResult) {
        // The result body is not read, so any onNext counts as success.
        this.presenter.view.showToast(R.string.add_shop_success);
    }
}
