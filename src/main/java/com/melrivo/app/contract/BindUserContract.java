/*
 * Declares view, model and presenter roles for binding a user account with name, phone, code,
 * password, inviter code, openid and an int type, plus code-countdown hooks. The presenter repeats
 * the model signatures exactly. The UserInfoBean that bindUser returns is the type
 * startMainActivity takes, while startFillInfoActivity takes an int.
 */
package com.melrivo.app.contract;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.StringDataBean;
import com.melrivo.app.bean.UserInfoBean;

import io.reactivex.Observable;

public interface BindUserContract {
    interface View2 extends BaseView {
        void startMainActivity(UserInfoBean user);

        void startFillInfoActivity(int timestamp);

        void setDownTimer(Long time);

        void resetDownTimer();

        void setButtonTimeCountEnalbe(boolean enable);

        void setCode(String rand, String copeText);
    }

    interface Model{
        Observable<BaseGenericResult<UserInfoBean>> bindUser(String name,String phone, String code, String password, String inviterCode,String openid,int type);

        Observable<BaseGenericResult<StringDataBean>> getCode(String phone, int type, int codeTyep);

    }

    interface Presenter{
        void bindUser(String name,String phone, String code, String password, String inviterCode,String openid,int type);

        void getCode(String phone, int type, int codeTyep);

        void downTimer();
    }
}
