/*
 * Validates registration input and submits it through RegisterApi, and also sends a user name for
 * verification. Registration checks stop at the first failure with a toast. Results arrive on the
 * main thread in RegisterObserver or StringResultObserver, which hold this presenter.
 */
package com.melrivo.app.presenter;

import android.text.TextUtils;

import com.melrivo.app.R;
import com.melrivo.app.api.RegisterApi;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.RegisterContract;
import com.melrivo.app.utils.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterPresenter extends BasePresenter<RegisterContract.View2> implements RegisterContract.Presenter {

  private RegisterApi registerRepository=new RegisterApi();

  /**
   * The checks run in this order: network, empty name, empty password, length, then match. Length
   * is measured after trim, so the trimmed password must be 6 to 20 characters. For example, "
   * abc123  " trims to 6 characters and passes, yet the untrimmed text is what gets compared with
   * userPwd2 and sent.
   */
  @Override public void register(int roletype,String userName, String userPwd, String userPwd2) {
    if (!NetUtils.isNetworkAvailable(view.getMContext())) {
      view.showToast(view.getMContext().getString(R.string.net_disabled));
      return;
    }
    if (TextUtils.isEmpty(userName)){
      view.showToast(view.getMContext().getString(R.string.user_name_not_allow_empty));
      return;
    }
    if (TextUtils.isEmpty(userPwd)) {
      view.showToast(view.getMContext().getString(R.string.user_pwd_not_allow_empty));
      return;
    }
    if (!(userPwd.trim().length()>=6&&userPwd.trim().length()<=20)){
      view.showToast(view.getMContext().getString(R.string.please_set_pwd));
      return;
    }

    // If userPwd2 is null, equals returns false and the mismatch toast is shown.
    if (!userPwd.equals(userPwd2)){
      view.showToast(view.getMContext().getString(R.string.pwd_not_equal));
      return ;
    }

    view.showLoading(view.getMContext().getString(R.string.register_on));
    registerRepository.register(roletype,userName,userPwd)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RegisterObserver(this));

  }

  /**
   * An empty name returns silently, with no network check, toast or loading indicator.
   */
  @Override public void verificationUserName(String userName) {
    if (TextUtils.isEmpty(userName)) {
      return;
    }

    registerRepository.verificationUserName(userName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new StringResultObserver(this));
  }

}
