/*
 * Receives the invoice list requested by InvoicePresenter.getInvoiceList and shows it. When the
 * data is missing or the request fails, it shows reload page 1 instead. The presenter opens a
 * loading dialog before subscribing, and this observer closes it in onComplete and onError.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.InvoiceListBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class InvoiceListObserver implements Observer<BaseGenericResult<InvoiceListBean>> {

    InvoiceListObserver(InvoicePresenter presenter) {
        this.presenter = presenter;
    }

    private final InvoicePresenter presenter;

    @Override
    public void onSubscribe(Disposable disposable) {
        presenter.addSubscription(disposable);
    }

    @Override
    public void onNext(BaseGenericResult<InvoiceListBean> result) {
        // A result whose data is null is treated the same as a null result.
        if (result != null && result.getData() != null) {
            presenter.view.showView(result);
        } else {
            presenter.view.showErrorViewPage(1);//显示重新加载页面
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        // Only an ApiError produces a toast, but every error, of any type, still ends on reload
        // page 1.
        if (e instanceof ApiError) {
            presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        }
        presenter.view.showErrorViewPage(1);//显示重新加载页面
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }

}
