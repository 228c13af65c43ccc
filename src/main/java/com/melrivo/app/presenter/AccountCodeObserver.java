/*
 * Handles the reply to a code request for UserInfoPresenter. A reply carrying data calls the
 * presenter's downTimer. A null reply or null data re-enables the button via
 * setButtonTimeCountEnalbe(true) and shows get_code_error. Each Disposable is handed to the
 * presenter's addSubscription.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.StringDataBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AccountCodeObserver implements Observer<BaseGenericResult<StringDataBean>> {

    final UserInfoPresenter presenter;

    AccountCodeObserver(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }

    /**
     * RxJava never calls onComplete after onError, so loading must be hidden here too. The button
     * is re-enabled, then an ApiError shows its own message and any other error shows
     * get_code_exception.
     */
    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        presenter.view.setButtonTimeCountEnalbe(true);
        if (e instanceof ApiError) {
            presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        }else {
            presenter.view.showToast(presenter.view.getMContext().getString(R.string.get_code_exception));
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<StringDataBean> bean) {
        if (bean!=null && bean.getData()!=null){
            presenter.downTimer();
        }else {
            presenter.view.setButtonTimeCountEnalbe(true);
            presenter.view.showToast(presenter.view.getMContext().getString(R.string.get_code_error));
        }
    }

}
