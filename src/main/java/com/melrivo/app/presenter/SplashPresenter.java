/*
 * Runs the splash countdown and loads splash data. downTimerShowDialog emits one value per second,
 * starting at once, for the given number of ticks, maps each through RemainingSecondsMapper and
 * delivers on the main thread to CountdownObserver. getSplashData shows the net_disabled message
 * when no network is available, and otherwise loads through SplashRequests on the io scheduler.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.BaseApplication;
import com.melrivo.app.R;
import com.melrivo.app.api.SplashRequests;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.SplashContract;
import com.melrivo.app.utils.NetUtils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SplashPresenter extends BasePresenter<SplashContract.View2> implements SplashContract.Presenter {

    private SplashRequests splashModel = new SplashRequests();

    @Override
    public void downTimerShowDialog(int duration) {
        // With a duration of 3, interval emits 0, 1 and 2 at 0 s, 1 s and 2 s, and take stops
        // after the third value.
        Observable.interval(0L, 1L, TimeUnit.SECONDS).take((long) duration).map(new RemainingSecondsMapper(this, duration)).observeOn(AndroidSchedulers.mainThread()).subscribe(new CountdownObserver(this));
    }

    @Override
    public void getSplashData() {
         if (!NetUtils.isNetworkAvailable(BaseApplication.appContext)) {
         view.showErrorMessage(BaseApplication.appContext.getString(R.string.net_disabled));
         return;
         }
        splashModel.getSplashData().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SplashObserver(SplashPresenter.this));
    }
}
