/*
 * Handles one page of the order list for OrderListPresenter. A non-empty page goes to
 * view.showList, an empty or missing page goes to refreshDataNo, and refreshDataFinish ends the
 * refresh in both cases. onComplete does nothing, so ending the refresh depends on onNext and
 * onError, and no loading indicator is hidden here.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.OrderListBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.LogUtils;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Feeds one page of orders to the view of OrderListPresenter.
 */
class OrderListObserver implements Observer<BaseGenericResult<OrderListBean>> {
    final OrderListPresenter presenter;

    OrderListObserver(OrderListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<OrderListBean> result) {
        // A null result calls nothing on the view, so refreshDataFinish is not reached in that
        // case.
        if (result != null)
        {
            // Null data and a null inner list both become null here and take the empty branch.
            List<OrderListBean.OrderListDetailRespons> list = result.getData() != null ? result.getData().getData() : null;
            // Logs the page size, or 0 when the list is null.
            LogUtils.d("list" + (list != null ? list.size() : 0));
            if (list != null && list.size() > 0)
            {
                presenter.view.showList(list);
            }
            else
            {
                presenter.view.refreshDataNo();
            }
            presenter.view.refreshDataFinish();
        }
    }

    @Override
    public void onError(Throwable e) {
        // An ApiError is reported through refreshDataError, and any other throwable shows error
        // page 1; refreshDataFinish follows either way.
        if (e instanceof ApiError)
        {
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
