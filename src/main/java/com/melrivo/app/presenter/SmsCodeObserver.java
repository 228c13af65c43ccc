/*
 * Handles the response to ForgetPwdPresenter's SMS code request for one account. A result with
 * data starts the presenter's countdown, enables the next button and gives the view the code and
 * account. Missing data or an error re-enables the code button and shows a toast.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.StringDataBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SmsCodeObserver implements Observer<BaseGenericResult<StringDataBean>> {
    final ForgetPwdPresenter presenter;
    /**
     * Holds the account the code was requested for; it is passed back to the view together with
     * the code.
     */
    final String account;

    SmsCodeObserver(ForgetPwdPresenter forgetPwdPresenter, String account) {
        this.presenter = forgetPwdPresenter;
        this.account = account;
    }

    @Override
    public void onComplete() {
        this.presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        this.presenter.view.hideLoading();
        // The code button is re-enabled on every error, whatever its type.
        this.presenter.view.setButtonTimeCountEnalbe(true);
        if (e instanceof ApiError) {
            this.presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        } else {
            this.presenter.view.showToast(this.presenter.view.getMContext().getString(R.string.get_code_exception));
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<StringDataBean> stringBaseGenericResult) {
        if (stringBaseGenericResult == null || stringBaseGenericResult.getData() == null) {
            // A null result or null data counts as failure: no countdown starts and the
            // get_code_error text is shown.
            this.presenter.view.setButtonTimeCountEnalbe(true);
            this.presenter.view.showToast(this.presenter.view.getMContext().getString(R.string.get_code_error));
            return;
        }
        this.presenter.downTimer();
        this.presenter.view.setNextButtonEnable(true);
        this.presenter.view.setCode(stringBaseGenericResult.getData().getData(), this.account);
    }
}
