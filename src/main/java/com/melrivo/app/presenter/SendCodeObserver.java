/*
 * Handles the send-verification-code response for LoginPresenter. Success starts the presenter's
 * countdown; any failure re-enables the code button so the user can ask again, and toasts a
 * reason. Loading is hidden in onError and in onComplete.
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
 * 获取验证码结果
 */
class SendCodeObserver implements Observer<BaseGenericResult<StringDataBean>> {
    final LoginPresenter presenter;

    SendCodeObserver(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<StringDataBean> userInfoBeanBaseGenericResult) {
        if (userInfoBeanBaseGenericResult != null && userInfoBeanBaseGenericResult.getData() != null) {
            // The countdown is left to downTimer, so the button is not re-enabled here.
            presenter.downTimer();
        } else {
            // A null result or payload counts as failure: the button is enabled again before the
            // get_code_error toast.
            presenter.view.setButtonTimeCountEnalbe(true);
            presenter.view.showToast(presenter.view.getMContext().getString(R.string.get_code_error));
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        // Done before the message is chosen, so both error branches restore the button.
        presenter.view.setButtonTimeCountEnalbe(true);
        if (e instanceof ApiError) {
            presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        } else {
            presenter.view.showToast(presenter.view.getMContext().getString(R.string.get_code_exception));
        }
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }

}
