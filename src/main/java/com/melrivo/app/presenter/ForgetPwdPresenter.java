/*
 * Drives the forgotten-password screen: a 60-tick countdown, the verification code request and the
 * new password submission. Each request method first validates its input, reports any problem as a
 * toast and returns early. Only then does it start a PasswordRequests call on the IO scheduler.
 * The result is delivered on the main thread to an observer that reports back through this
 * presenter's view.
 */
package com.melrivo.app.presenter;

import android.text.TextUtils;

import com.melrivo.app.R;
import com.melrivo.app.api.PasswordRequests;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.ResetPwdContract;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.NetUtils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ForgetPwdPresenter extends BasePresenter<ResetPwdContract.View2> implements ResetPwdContract.Presenter{

    private final PasswordRequests model = new PasswordRequests();

    /**
     * 倒计时
     */
    @Override
    public void downTimer() {

        // With a zero initial delay, interval emits 0 at once and then one value per second.
        // take(60) stops after values 0 to 59, so the sequence ends about 59 seconds after the
        // call. interval ticks on RxJava's computation scheduler, which is why observeOn is needed
        // before the view is touched.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .map(new CountdownMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DownTimerObserver(this));


    }
    /**
     * 获取验证码
     *
     * @param accoutNo
     */
    @Override
    public void getCode(String accoutNo, int type) {

        // The network check comes first, so an offline user sees net_disabled even when the
        // account field is also empty.
        if (!NetUtils.isNetworkAvailable(view.getMContext())) {
            view.showToast(view.getMContext().getString(R.string.net_disabled));
            return;
        }
        if (TextUtils.isEmpty(accoutNo)) {
            view.showToast(view.getMContext().getString(R.string.phone_or_email_number_empty));
            return;
        }

        int accoutType;
        // The phone pattern is tried before the email pattern, so input matching both is sent as
        // type 1. Input matching neither stops here before the button is disabled.
        if (CommonUtils.isPhoneNumber(accoutNo)) {
            accoutType = 1;
        } else if (CommonUtils.isEmailNumber(accoutNo)) {
            accoutType = 2;
        } else {
            view.showToast(R.string.phone_or_email_number_error);
            return;
        }

        // The countdown button is disabled and loading is shown only after every check has passed.
        // Nothing in this method re-enables the button.
        view.setButtonTimeCountEnalbe(false);
        view.showLoading(view.getMContext().getString(R.string.get_codeing));
         // accoutType is the 1 or 2 chosen above; type is forwarded from the caller unchanged. The
         // account string is also handed to SmsCodeObserver.
         model.getCode(accoutNo, accoutType,type)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SmsCodeObserver(this, accoutNo));



    }

    /**
     * 设置密码
     *
     * @param pwd
     * @param cpwd
     * @param code
     * @param phone
     */
    @Override
    public void setPwd(String pwd, String cpwd, String code, String phone) {

        if (TextUtils.isEmpty(pwd)) {
            view.showToast(view.getMContext().getString(R.string.user_pwd_not_allow_empty));
            return;
        }

        // Length is measured after trimming and must be 6 to 20 inclusive. For example, "  abc12 "
        // trims to 5 characters and is rejected. The untrimmed pwd is still what gets compared and
        // sent.
        if (pwd.trim().length() < 6 || pwd.trim().length() > 20) {
            view.showToast(view.getMContext().getString(R.string.please_set_pwd));
            return;
        }

        // pwd is known to be non-empty here, so calling equals on it cannot throw, and a null cpwd
        // simply fails the match.
        if (!pwd.equals(cpwd)) {
            view.showToast(view.getMContext().getString(R.string.pwd_not_equal));
            return;
        }


        // Unlike getCode, this method makes no connectivity check; code and phone are passed as
        // given.
        view.showLoading(R.string.loading);
        model.setResetPwd(pwd,code,phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResetPwdObserver(this));

    }
}
