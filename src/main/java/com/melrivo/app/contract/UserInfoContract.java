/*
 * Declares roles for filling in or editing a user's profile, either by token or, for a third-party
 * login, by openid. Save calls return a UserInfoBean, which is the type View2.close takes.
 * getBasicInformation, selectPhoto and uploadPhoto match BasicInfoContract's signatures, and the
 * view carries the same code-countdown hooks.
 */
package com.melrivo.app.contract;

import android.support.v7.app.AppCompatActivity;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.BasicInformation;
import com.melrivo.app.bean.StringDataBean;
import com.melrivo.app.bean.UserInfoBean;

import io.reactivex.Observable;

public interface UserInfoContract {
    interface View2 extends BaseView {
        void close(UserInfoBean bean);
        void setDownTimer(Long time);
        void resetDownTimer();
        void setButtonTimeCountEnalbe(boolean enable);

        void showBasicInformation(BasicInformation bean);
        void showPhoto(String url);
    }

    interface Model{
        /**
         * Checks a user name without a token, and the reply carries a plain String.
         */
        Observable<BaseGenericResult<String>> verificationUserName(String userName);

        Observable<BaseGenericResult<UserInfoBean>> saveInfo(Integer sex, String nickName, int age, Integer job, Integer education, Integer income, Integer marital, Integer industry, String like, String token);

        /**
         * Has no industry argument, unlike saveInfo, and identifies the user by openid instead of
         * a token.
         */
        Observable<BaseGenericResult<UserInfoBean>> thirdSaveInfo(Integer sex, String nickName, int age, Integer job, Integer education, Integer income, Integer marital, String like, String openid);

        /**
         * Unlike getCode in the other contracts here, this one also takes a token.
         */
        Observable<BaseGenericResult<StringDataBean>> getCode(String phone, int type, int codeTyep, String token);

        Observable<BaseGenericResult<BasicInformation>> getBasicInformation(String token);

        //上传图片
        Observable<BaseGenericResult<StringDataBean>> uploadPhoto(String path, int type);
    }

    interface Presenter{
        void verificationUserName(String userName);

        void saveInfo(Integer sex, String nickName, int age, Integer job, Integer education, Integer income, Integer marital, Integer industry, String like, String token);

        /**
         * Takes a token in addition to the openid, and Model.thirdSaveInfo has no parameter for
         * that token.
         */
        void thirdSaveInfo(Integer sex, String nickName, int age, Integer job, Integer education, Integer income, Integer marital, String like, String openid, String token);

        void getCode(String phone, int type, int codeTyep, String token);

        void downTimer();

        void getBasicInformation(String token);

        //选择图片
        void selectPhoto(AppCompatActivity appCompatActivity);

        //上传
        void uploadPhoto(String path, String token, int type);

    }
}
