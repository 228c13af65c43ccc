/*
 * Declares roles for logging in by password or verification code and through loginByWEIXIN, plus
 * code-countdown hooks. Both model login calls return a UserInfoBean, which is the type
 * startMainActivity takes. Each of those calls also takes an int roleType.
 */
package com.melrivo.app.contract;

import android.content.Intent;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.StringDataBean;
import com.melrivo.app.bean.UserInfoBean;
import com.melrivo.app.constants.LoginType;
import com.melrivo.app.view.activity.LoginActivity;

import io.reactivex.Observable;

public interface LoginContract {
    interface View2 extends BaseView {
        void setDownTimer(Long time);
        void resetDownTimer();
        void setButtonTimeCountEnalbe(boolean enable);
        void startOtherActivity(Intent intent);
        void startMainActivity(UserInfoBean user);
        void startFillInfoActivity(int s);
    }

    interface Model{
        Observable<BaseGenericResult<UserInfoBean>> loginByPwd(String phone, String password, int roleType);

        Observable<BaseGenericResult<UserInfoBean>> loginByCode(String phone, String code, int roleType);

        Observable<BaseGenericResult<StringDataBean>> getCode(String phone, int type, int codeTyep);
    }

    interface Presenter{
        void loginByPwd(String phone, String password, int roleType);

        /**
         * Takes a LoginType that Model.loginByCode has no parameter for.
         */
        void loginByCode(String phone, String code, LoginType type, int roleType);

        /**
         * Takes the concrete LoginActivity, so this contract depends on that activity class.
         */
        void loginByWEIXIN(LoginActivity activity);

        void downTimer();

        /**
         * This is named sendCode here, while the model's matching call is getCode(phone, type,
         * codeTyep).
         */
        void sendCode(String phone, int s, int loginByCode);
    }
}
