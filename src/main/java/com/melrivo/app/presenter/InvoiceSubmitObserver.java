/*
 * Handles the answer to an invoice create or update from InvoicePresenter. Any value delivered to
 * onNext closes the screen. Errors show a toast and leave the screen open. The loading dialog
 * opened before submitting is hidden on completion or error.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.StringDataBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 提交发票信息
 */
class InvoiceSubmitObserver implements Observer<BaseGenericResult<StringDataBean>> {

    InvoiceSubmitObserver(InvoicePresenter presenter) {
        this.presenter = presenter;
    }

    private final InvoicePresenter presenter;

    @Override
    public void onSubscribe(Disposable disposable) {
        presenter.addSubscription(disposable);
    }

    @Override
    public void onNext(BaseGenericResult<StringDataBean> result) {
        // The returned StringDataBean is not read; receiving any result counts as success.
        presenter.view.closeActivity();
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        // An ApiError shows its own message; any other failure falls back to the generic
        // submit-failed string.
        if (e instanceof ApiError) {
            presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        } else {
            presenter.view.showToast(R.string.shop_submit_failed);
        }
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }

}
