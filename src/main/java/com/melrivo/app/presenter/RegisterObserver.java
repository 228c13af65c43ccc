/*
 * Handles the registration response for RegisterPresenter. With a payload it toasts success and
 * passes the inner string to startNextActivity; otherwise it toasts failure. Loading is hidden
 * only in onError and onComplete, so it stays visible while onNext runs.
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
 * 注册结果
 */
class RegisterObserver implements Observer<BaseGenericResult<StringDataBean>> {
    final RegisterPresenter presenter;

    RegisterObserver(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<StringDataBean> userInfoBeanBaseGenericResult) {
        if (userInfoBeanBaseGenericResult != null && userInfoBeanBaseGenericResult.getData() != null) {
            // The inner string is passed on as is, including when it is null.
            String result = userInfoBeanBaseGenericResult.getData().getData();
            presenter.view.showToast(presenter.view.getMContext().getResources().getString(R.string.register_success));
            presenter.view.startNextActivity(result);
        } else {
            presenter.view.showToast(presenter.view.getMContext().getResources().getString(R.string.register_failed));
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        // An ApiError shows the server's message; anything else shows the generic
        // response_exception text.
        if (e instanceof ApiError) {
            presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        } else {
            presenter.view.showToast(presenter.view.getMContext().getResources().getString(R.string.response_exception));
        }
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }

}
