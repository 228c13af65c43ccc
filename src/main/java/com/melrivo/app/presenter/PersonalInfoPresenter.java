/*
 * Drives the profile-editing screen. It opens an avatar picker, loads and updates basic user
 * information, uploads a photo, requests a verification code, submits a new phone number or email,
 * and runs a 60-tick countdown. Every network method except getBasicInformation first checks
 * connectivity and shows a toast when offline. The methods with input checks run them in a fixed
 * order and stop at the first failure. Only after these checks pass does a method show a loading
 * message and subscribe its own observer, with work on an IO thread and callbacks on the main
 * thread.
 */
package com.melrivo.app.presenter;

import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.melrivo.app.R;
import com.melrivo.app.api.UserInfoApiImpl;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.BasicInfoContract;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.NetUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PersonalInfoPresenter extends BasePresenter<BasicInfoContract.View2> implements BasicInfoContract.Presenter {



    /**
     * 用户信息相关方法
     */
    private final UserInfoApiImpl repository = new UserInfoApiImpl();

    /**
     * The picker allows a single image, compresses it and applies a draggable 1:1 circular crop.
     * forResult launches it from activity, so the chosen image comes back through that activity's
     * result handling under request code PictureConfig.CHOOSE_REQUEST.
     */
    @Override
    public void selectPhoto(AppCompatActivity activity) {
        // 进入相册
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())// 图片
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .selectionMode(1)// 单选
                .circleDimmedLayer(true)// 圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isDragFrame(true)// 是否可拖动裁剪框(固定) true or false
                .withAspectRatio(1, 1)// 裁剪比例 如8:9或3:4等
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 请求基本信息
     * @param id
     */
    @Override
    public void getBasicInformation(String id) {
        // No connectivity check comes before this request. The loader appears at once and
        // BasicInfoObserver receives the result.
        view.showLoading(R.string.loading);
        repository.getBasicInformation(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BasicInfoObserver(this));
    }

    /**
     *
     * @param url
     * @param errorText
     * @param type
     */
    @Override
    public void uploadPhoto(String url, String errorText, final int type) {
        // When offline, only a toast is shown and no loader is started, so there is nothing left
        // for an observer to hide.
        if (!NetUtils.isNetworkAvailable(view.getMContext())) {
            view.showToast(view.getMContext().getString(R.string.net_disabled));
            return;
        }
        view.showLoading(R.string.uploading);

        repository.uploadPhoto(url, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PhotoObserver(this));


    }

    /**
     *  修改基本信息
     * @param id
     * @param userName
     * @param sex
     * @param provinceId
     * @param cityId
     * @param districtId
     * @param workNatureId
     */
    @Override
    public void updataBaseInfo(Integer id, String userName, int sex, Integer provinceId, Integer cityId, Integer districtId, Integer workNatureId) {
        if (!NetUtils.isNetworkAvailable(view.getMContext())) {
            view.showToast(view.getMContext().getString(R.string.net_disabled));
            return;
        }
        // The first failing check toasts and returns. For example, an empty name with provinceId 0
        // reports only the name error.
        if (CommonUtils.isEmpty(userName)) {
            view.showToast(R.string.user_name_not_allow_empty);
            return;
        }
        // The null test must come first, because comparing a null Integer with 0 would unbox it
        // and throw NullPointerException. A value of 0 is treated the same as null.
        if (provinceId == null || provinceId == 0) {
            view.showToast(R.string.work_hint);
            return;
        }
        if (cityId == null || cityId == 0) {
            view.showToast(R.string.position_hint);
            return;
        }
        if (districtId == null || districtId == 0) {
            view.showToast(R.string.select_address);
            return;
        }
        view.showLoading(view.getMContext().getString(R.string.submitting));
        repository.updataBaseInfo(id, userName, sex, provinceId, cityId, districtId, workNatureId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModifyInfoObserver(this));


    }

    /**
     * 获得验证码
     * @param account
     * @param type  1. phone , 2.email
     * @param sessionId
     */
    @Override
    public void getCode(String account, int type, int sessionId) {

        if (!NetUtils.isNetworkAvailable(view.getMContext())) {
            view.showToast(view.getMContext().getString(R.string.net_disabled));
            return;
        }

        // An empty account with a type other than 1 or 2 returns without any toast.
        if (TextUtils.isEmpty(account)) {
            if (type == 1) {
                view.showToast(view.getMContext().getString(R.string.phone_number_empty));
            } else if (type == 2) {
                view.showToast(view.getMContext().getString(R.string.email_number_empty));
            }
            return;
        }
        // A non-empty account whose type is neither 1 nor 2 skips both format checks and goes
        // straight to the request.
        if (type == 2) {
            if (!CommonUtils.isEmailNumber(account)) {
                view.showToast(view.getMContext().getString(R.string.email_format_error));

                return;
            }
        } else if (type == 1) {
            if (!CommonUtils.isPhoneNumber(account)) {
                view.showToast(view.getMContext().getString(R.string.phone_format_error));

                return;
            }
        }
        // The view is told to disable its count button before the loader appears and the request
        // is sent.
        view.setButtonTimeCountEnalbe(false);
        view.showLoading(view.getMContext().getString(R.string.get_codeing));
        repository.getCode(account, type, sessionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProfileCodeObserver(this));
    }

    /**
     * 提交联系方式
     * @param type
     * @param number
     * @param code
     * @param key 手机还是邮箱（"phone" / "email"）
     */
    @Override
    public void updateContactInfo(String type, String number, String code, String key) {
        if (!NetUtils.isNetworkAvailable(view.getMContext())) {
            view.showToast(view.getMContext().getString(R.string.net_disabled));
            return;
        }


        // An empty number with a key other than "phone" or "email" returns silently. key is
        // dereferenced by equals here, so it must be non-null whenever number is empty.
        if (TextUtils.isEmpty(number)) {
            if (key.equals("phone")) {
                view.showToast(view.getMContext().getString(R.string.phone_number_empty));
            } else if (key.equals("email")) {
                view.showToast(view.getMContext().getString(R.string.email_number_empty));
            }
            return;
        }

        if (TextUtils.isEmpty(code)) {
            view.showToast(view.getMContext().getString(R.string.user_login_code_not_allow_empty));
            return;
        }

        view.showLoading(view.getMContext().getString(R.string.submitting));
        repository.updateContactInfo(type, number, code, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubmitInfoObserver(this));
    }

    /**
     * 计时器
     */
    @Override
    public void downTimer() {
        // interval(0, 1, SECONDS) emits 0 immediately and then one value per second. take(60)
        // keeps 0 through 59 and then completes, so the sequence spans about 59 seconds. interval
        // ticks on RxJava's computation scheduler, which is why each value, after
        // ProfileCountdownMapper transforms it, is moved to the main thread before
        // ProfileCountdownObserver touches the view.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .map(new ProfileCountdownMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProfileCountdownObserver(this));
    }



}
