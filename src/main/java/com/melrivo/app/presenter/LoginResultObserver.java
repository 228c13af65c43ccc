/*
 * Handles the account-login response for LoginPresenter. On success it stores the user info and
 * the role type chosen at construction, then opens the main screen. An UnbindError sends the user
 * to the fill-in screen with an id obtained through the presenter. Loading is hidden in onError
 * and in onComplete.
 */
package com.melrivo.app.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.melrivo.app.R;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.UserInfoBean;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.net.error.UnbindError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 登录结果
 */
class LoginResultObserver implements Observer<BaseGenericResult<UserInfoBean>> {
    final LoginPresenter presenter;
    /**
     * The role chosen for this login attempt; it is persisted only once the server returns data.
     */
    final int roleType;

    LoginResultObserver(LoginPresenter presenter, int roleType) {
        this.presenter = presenter;
        this.roleType = roleType;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<UserInfoBean> userInfoBeanBaseGenericResult) {

        if (userInfoBeanBaseGenericResult != null && userInfoBeanBaseGenericResult.getData() != null) {
            // Saves the inner payload, while startMainActivity below receives the outer data
            // object.
            UserManager.saveUserInfo(userInfoBeanBaseGenericResult.getData().getData());
            // Written to the "taxi_sp" preferences under "role_type"; ThirdPartyLoginCallback
            // writes the same key from the server's user_type.
            SPUtils.getInstance("taxi_sp").put("role_type", roleType);
            presenter.view.startMainActivity(userInfoBeanBaseGenericResult.getData());

        } else {
            // The toast shows without hiding loading; that is left to onComplete.
            presenter.view.showToast(presenter.view.getMContext().getString(R.string.login_failed));
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        if (e instanceof ApiError) {
            presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        } else if (e instanceof UnbindError) {
            UnbindError unbindError = (UnbindError) e;
            int userId = presenter.getUserId(unbindError);
            presenter.view.startFillInfoActivity(userId);
        } else {
            presenter.view.showToast(presenter.view.getMContext().getString(R.string.login_failed));
        }
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }

}
