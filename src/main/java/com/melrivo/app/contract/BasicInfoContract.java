/*
 * Declares view, model and presenter roles for editing a user's basic information, photo and
 * contact details. A verification-code countdown runs through the view's setDownTimer,
 * resetDownTimer and setButtonTimeCountEnalbe hooks, next to the presenter's getCode and
 * downTimer. The model returns each server reply as an RxJava Observable of BaseGenericResult.
 */
package com.melrivo.app.contract;

import android.support.v7.app.AppCompatActivity;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.BasicInformation;
import com.melrivo.app.bean.StringDataBean;
import com.melrivo.app.bean.UserInfoBean;

import io.reactivex.Observable;

public interface BasicInfoContract {
    interface View2 extends BaseView {
        void showBasicInformation(BasicInformation data);

        void showPhoto(String photoUrl);

        //计时
        void resetDownTimer();
        void setDownTimer(Long s);
        void setButtonTimeCountEnalbe(boolean isting);

        void closeActivity();
    }

    interface Model {
        //获取基础资料
        Observable<BaseGenericResult<BasicInformation>> getBasicInformation(String token);
        /**
         * Takes only the image path and an int type, while the presenter's uploadPhoto also takes
         * a token.
         */
        Observable<BaseGenericResult<StringDataBean>> uploadPhoto(String imagPath, int type);
        //获取验证码
        Observable<BaseGenericResult<StringDataBean>> getCode(String phone, int type, int codeTyep);
        //更新基础资料
        Observable<BaseGenericResult<UserInfoBean>> updataBaseInfo(Integer sex, String nickName, int age, Integer job, Integer education, Integer income, Integer marital);
        //更新联系方式
        Observable<BaseGenericResult<UserInfoBean>> updateContactInfo(String phone, String code, String email, String pro_status);
    }

    interface Presenter {
        void getBasicInformation(String token);
        void uploadPhoto(String imagPath, String token, int type);
        void selectPhoto(AppCompatActivity appCompatActivity);
        void getCode(String phone, int sms, int oldOrNew);
        void downTimer();
        /**
         * The argument order differs from Model.updataBaseInfo. Here marriage sits between job and
         * education, while the model takes marital last. The second argument is named realName
         * here and nickName there.
         */
        void updataBaseInfo(Integer sex, String realName, int age, Integer job, Integer marriage, Integer education, Integer income);
        /**
         * Takes code before phone, which is the reverse of Model.updateContactInfo.
         */
        void updateContactInfo(String code, String phone, String email, String proStatus);
    }
}
