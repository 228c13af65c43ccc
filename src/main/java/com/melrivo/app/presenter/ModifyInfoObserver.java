/*
 * Handles the reply to a profile edit for PersonalInfoPresenter. Success shows a toast, stores the
 * returned user info through UserManager and closes the screen. Failure shows either the ApiError
 * message or modify_failed.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.UserInfoBean;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ModifyInfoObserver implements Observer<BaseGenericResult<UserInfoBean>> {

    final PersonalInfoPresenter presenter;

    ModifyInfoObserver(PersonalInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }

    /**
     * Loading is hidden here because onComplete is not called after an error.
     */
    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        if (e instanceof ApiError) {
            presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        }else {
            presenter.view.showToast(R.string.modify_failed);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<UserInfoBean> bean) {
        // Any non-null reply counts as success, and the toast and the save both happen before
        // closeActivity.
        if (bean!=null){
            presenter.view.showToast(R.string.modify_success);
            UserManager.saveUserInfo(bean.getData().getData());
            presenter.view.closeActivity();
        }else{
            presenter.view.showToast(R.string.modify_failed);
        }
    }

}
