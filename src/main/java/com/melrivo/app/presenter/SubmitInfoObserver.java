/*
 * Handles the reply to submitting user info for PersonalInfoPresenter. A reply with data closes
 * the screen. Errors hide loading and show a toast with the ApiError message or submit_failed.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.UserInfoBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SubmitInfoObserver implements Observer<BaseGenericResult<UserInfoBean>> {

    final PersonalInfoPresenter presenter;

    SubmitInfoObserver(PersonalInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }

    /**
     * Loading is hidden here as onComplete is not called after an error.
     */
    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        if (e instanceof ApiError) {
            presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        }else {
            presenter.view.showToast(R.string.submit_failed);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<UserInfoBean> bean) {
        // A null reply or null data leaves the screen open with no message, and loading is then
        // hidden by onComplete.
        if (bean!=null && bean.getData()!=null){
            presenter.view.closeActivity();
        }
    }

}
