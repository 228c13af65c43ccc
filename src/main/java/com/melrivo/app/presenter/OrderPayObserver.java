/*
 * Hands the OrderPayBean from an OrderPresenter request to the view's submitOrderSuccess, or shows
 * the submit-failed toast when the result or its data is null; loading is hidden when the stream
 * completes or fails.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.OrderPayBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class OrderPayObserver implements Observer<BaseGenericResult<OrderPayBean>> {
    final OrderPresenter presenter;

    OrderPayObserver(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        this.presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable throwable) {
        this.presenter.view.hideLoading();
        // Only an ApiError gets a toast; other errors just hide loading.
        if (throwable instanceof ApiError) {
            this.presenter.view.showToast(ErrorMessageUtils.getErrorMessage(throwable));
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.presenter.addSubscription(disposable);
    }

    @Override
    public void onNext(BaseGenericResult<OrderPayBean> resultBeanBaseGenericResult) {
        // A response without data is treated as a failed submit even though the request itself
        // succeeded.
        if (resultBeanBaseGenericResult == null || resultBeanBaseGenericResult.getData() == null) {
            this.presenter.view.showToast(R.string.shop_submit_failed);
        } else {
            this.presenter.view.submitOrderSuccess(resultBeanBaseGenericResult.getData());
        }
    }
}
