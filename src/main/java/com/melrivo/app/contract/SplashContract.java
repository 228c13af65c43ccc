package com.melrivo.app.contract;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.SplashInfo;

import io.reactivex.Observable;

/**
 * This View2 does not extend BaseView. Errors reach it only through the two showErrorMessage
 * overloads.
 */
public interface SplashContract {
    interface View2{
        void startNextActivity();
        void showSplash(SplashInfo splash);
        void dismissSkip();
        void setDownTimer(Long time);

        void showErrorMessage(String msg);
        void showErrorMessage();
    }

    interface Presenter{
        void getSplashData();

        /**
         * Takes an int time, while the view's setDownTimer takes a Long.
         */
        void downTimerShowDialog(int time);
    }

    interface Model{
        Observable<BaseGenericResult<SplashInfo>> getSplashData();
    }
}
