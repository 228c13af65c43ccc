/*
 * Shows the order detail from OrderDetailPresenter, passing only the result's data to
 * view.showDetailData and showing error page 1 when the result or its data is null. Loading is
 * hidden in onComplete after a normal end, and in onError, which first shows any ApiError text as
 * a toast.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.OrderDetailBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class OrderDetailObserver implements Observer<BaseGenericResult<OrderDetailBean>> {
    final OrderDetailPresenter presenter;

    OrderDetailObserver(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<OrderDetailBean> result) {
        if (result != null && result.getData() != null)
        {
            presenter.view.showDetailData(result.getData());
        }
        else
        {
            presenter.view.showErrorViewPage(1);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiError)
        {
            presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        }
        // Here the error page is shown before loading is hidden, the reverse of the other detail
        // observers.
        presenter.view.showErrorViewPage(1);
        presenter.view.hideLoading();
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }
}
