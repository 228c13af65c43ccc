/*
 * Receives the reply to PayPresenter.verificationOrderWX on the main thread and passes the whole
 * payInfo object to the view's payWX, or shows a payment-failed toast.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.WeiXinPayBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class WeiXinPayObserver implements Observer<BaseGenericResult<WeiXinPayBean>> {
    final PayPresenter presenter;

    WeiXinPayObserver(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        this.presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        // The paying indicator is cleared before the toast because onComplete does not run after
        // an error; an ApiError shows the server's message, and any other error shows the generic
        // pay_failed text.
        this.presenter.view.hideLoading();
        if (e instanceof ApiError) {
            this.presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        } else {
            this.presenter.view.showToast(R.string.pay_failed);
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        presenter.addSubscription(disposable);
    }

    @Override
    public void onNext(BaseGenericResult<WeiXinPayBean> weiXinPayBeanBaseGenericResult) {
        // payWX is reached only when the result, its data and payInfo are all non-null.
        if (weiXinPayBeanBaseGenericResult != null && weiXinPayBeanBaseGenericResult.getData() != null && weiXinPayBeanBaseGenericResult.getData().getPayInfo() != null) {
            this.presenter.view.payWX(weiXinPayBeanBaseGenericResult.getData().getPayInfo());
        } else {
            this.presenter.view.showToast(R.string.pay_failed);
        }
    }
}
