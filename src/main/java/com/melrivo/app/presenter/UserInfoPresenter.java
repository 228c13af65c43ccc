/*
 * Backs the user-profile screen: it validates form input and starts the profile,
 * verification-code, photo and user-name requests, and it runs a 60-step countdown. Each public
 * method checks its inputs in a fixed order and returns at the first failure after showing at most
 * one toast. Requests run on the IO scheduler and report on the main thread to a per-request
 * observer.
 */
package com.melrivo.app.presenter;

import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.melrivo.app.R;
import com.melrivo.app.api.UserInfoRequests;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.UserInfoContract;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.NetUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.View2> implements UserInfoContract.Presenter {
    private UserInfoRequests model = new UserInfoRequests();

    @Override
    public void downTimer() {
        // Emits 0 immediately and then one value per second; take(60) stops after the 60th, so the
        // values run from 0 to 59. With no subscribeOn, Observable.interval runs on RxJava's
        // computation scheduler, and observeOn moves each value to the main thread before the
        // observer sees it.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(60)
                .map(new AccountCountdownMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountCountdownObserver(this));
    }

    @Override
    public void getBasicInformation(String userId) {
        view.showLoading(R.string.loading);
        model.getBasicInformation(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserInfoBasicInfoObserver(this));

    }

    @Override
    public void getCode(String account, int accountType, int bizType, String smsLang) {


        // The checks run in order: connection, empty account, account format, and only then the
        // request. Each failure shows one toast and returns.
        if (!NetUtils.isNetworkAvailable(view.getMContext())) {
            view.showToast(view.getMContext().getString(R.string.net_disabled));
            return;
        }

        // With an empty account and an accountType other than 1 or 2, the method returns without
        // any toast.
        if (TextUtils.isEmpty(account)) {
            //手机
            if (accountType == 1) {
                view.showToast(view.getMContext().getString(R.string.phone_number_empty));
            }

            //邮箱
            else if (accountType == 2) {
                view.showToast(view.getMContext().getString(R.string.email_number_empty));
            }
            return;
        }

        //判断手机号码或邮箱是否合法
        if (accountType == 2) {
            if (!CommonUtils.isEmailNumber(account)) {
                view.showToast(view.getMContext().getString(R.string.email_format_error));
                return;
            }
        } else if (accountType == 1) {
            if (!CommonUtils.isPhoneNumber(account)) {
                view.showToast(view.getMContext().getString(R.string.phone_format_error));
                return;
            }
        }

        // Only types 1 and 2 are format-checked, so for example type 3 with any non-empty account
        // arrives here unchecked. The resend button is disabled before the request goes out, and
        // this method never re-enables it.
        view.setButtonTimeCountEnalbe(false);
        view.showLoading(view.getMContext().getString(R.string.get_codeing));
        model.getCode(account, accountType, bizType, smsLang)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountCodeObserver(this));

    }


    @Override
    public void selectPhoto(AppCompatActivity context) {
        // Opens the gallery for a single image (selectionMode 1), cropped at a 1:1 ratio inside a
        // circular dimmed layer and then compressed. The result comes back to the given activity
        // under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .enableCrop(true)
                .compress(true)
                .freeStyleCropEnabled(true)
                .selectionMode(1)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .isDragFrame(true)
                .withAspectRatio(1, 1)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 用户基本信息保存
     */
    @Override
    public void saveInfo(Integer userId, String realName, int sex, Integer provincedId, Integer cityId
            , Integer districtId, Integer positionId, Integer mobileType, String phoneNum, String authCode) {
        if (!NetUtils.isNetworkAvailable(view.getMContext())) {
            view.showToast(view.getMContext().getString(R.string.net_disabled));
            return;
        }
        if (userId == null) {
            view.showToast(view.getMContext().getString(R.string.please_first_login));
            return;
        }

        //是否输入手机号
        if (TextUtils.isEmpty(phoneNum)) {
            // mobileType 23 gives the phone-empty toast and 24 the email-empty toast; any other
            // value returns with no toast.
            if (mobileType.intValue() == 23) {
                view.showToast(view.getMContext().getString(R.string.phone_number_empty));
            } else if (mobileType.intValue() == 24) {
                view.showToast(view.getMContext().getString(R.string.email_number_empty));
            }

            return;
        }

        //是否输入验证码

        if (TextUtils.isEmpty(authCode)) {
            view.showToast(view.getMContext().getString(R.string.user_login_code_not_allow_empty));
            return;
        }

        // realName, sex and the location and position ids are not checked here and go to the
        // server as given.
        view.showLoading(view.getMContext().getString(R.string.submitting));
        model.saveInfo(userId, realName, sex, provincedId, cityId, districtId, positionId, mobileType, phoneNum, authCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserInfoSubmitObserver(this));
    }

    @Override
    public void uploadPhoto(String path, String token, int userId) {
        if (!NetUtils.isNetworkAvailable(view.getMContext())) {
            view.showToast(view.getMContext().getString(R.string.net_disabled));
            return;
        }
        view.showLoading(R.string.uploading);
        model.uploadPhoto(path, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PhotoUploadObserver(this));

    }

    @Override
    public void verificationUserName(String userName) {
        // Only emptiness is checked. There is no connection check and no loading dialog before the
        // request.
        if (TextUtils.isEmpty(userName)) {
            view.showToast(view.getMContext().getResources().getString(R.string.user_name_not_allow_empty));
            return;
        }
        model.verificationUserName(userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserNameCheckObserver(this));
    }

    @Override
    public void thirdSaveInfo(Integer userId, String realName, int sex, Integer provincedId, Integer cityId
            , Integer districtId, Integer positionId, String userName, String password, String passConfirm) {
        if (!NetUtils.isNetworkAvailable(view.getMContext())) {
            view.showToast(view.getMContext().getString(R.string.net_disabled));
            return;
        }

        // The checks run in order: connection, user name, empty password, password length, then
        // the match with passConfirm.
        if (TextUtils.isEmpty(userName)) {
            view.showToast(view.getMContext().getString(R.string.user_name_not_allow_empty));
            return;
        }

        if (TextUtils.isEmpty(password)) {
            view.showToast(view.getMContext().getString(R.string.user_pwd_not_allow_empty));
            return;
        }
        // Length is measured after trim and must be 6 to 20. For example, " abc12 " trims to 5
        // characters and is rejected, while "abcdef" (6) passes. The trimmed form is used only for
        // counting; the untrimmed password is what gets compared and sent.
        if (password.trim().length() < 6 || password.trim().length() > 20) {
            view.showToast(view.getMContext().getString(R.string.please_set_pwd));
            return;
        }
        //两次密码是否相等
        if (!password.equals(passConfirm)) {
            view.showToast(view.getMContext().getString(R.string.pwd_not_equal));
            return;
        }
        // A null passConfirm never equals a non-empty password, so the match check above rejects
        // it rather than throwing. passConfirm itself is not sent.
        view.showLoading(R.string.submitting);
        model.thirdSaveInfo(userId, realName, sex, provincedId, cityId, districtId, positionId, userName, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserInfoSaveObserver(this));
    }
}
