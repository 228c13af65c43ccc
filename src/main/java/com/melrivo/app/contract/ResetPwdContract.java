/*
 * Declares roles for resetting a password by phone and code, with code-countdown hooks, a
 * next-button toggle and a closeActivity callback.
 */
package com.melrivo.app.contract;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.StringDataBean;

import io.reactivex.Observable;

public interface ResetPwdContract {
    interface View2 extends BaseView {
        void setNextButtonEnable(boolean enable);
        void closeActivity();
        void setDownTimer(Long time);
        void resetDownTimer();
        void setButtonTimeCountEnalbe(boolean enable);
        void setCode(String rand, String copeText);
    }

    interface Model{
        Observable<BaseGenericResult<String>> setResetPwd(String phone, String code, String password);

        Observable<BaseGenericResult<StringDataBean>> getCode(String phone, int type, int codeTyep);
    }

    interface Presenter{
        /**
         * Takes both the password and its confirmation, while Model.setResetPwd takes a single
         * password.
         */
        void setPwd(String phone, String strCode, String etPwd, String etPwdConfirm);

        /**
         * Takes two arguments, while Model.getCode also needs a codeTyep.
         */
        void getCode(String msg, int sms);

        void downTimer();
    }

}
