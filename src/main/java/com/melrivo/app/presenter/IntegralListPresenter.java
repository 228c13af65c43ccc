/*
 * Loads one page of the integral list. With no network connection it shows error page 2 and sends
 * no request. Otherwise it runs the API call on the IO scheduler, delivers results on the Android
 * main thread, and hands them to an IntegralObserver bound to this presenter.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.BaseApplication;
import com.melrivo.app.api.IntegralApiImpl;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.IntegralContract;
import com.melrivo.app.utils.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 积分列表 Presenter
 */
public class IntegralListPresenter extends BasePresenter<IntegralContract.View2> implements IntegralContract.Presenter {

    private final IntegralApiImpl integralApi = new IntegralApiImpl();

    /**
     * pageNum and pageSize go to the API unchanged, and no loading dialog is opened before the
     * request.
     */
    @Override
    public void getIntegralList(int pageNum, int pageSize, String userId) {
        if (!NetUtils.isNetworkConnected(BaseApplication.appContext)) {
            view.showErrorViewPage(2);
        } else {
            integralApi.getIntegralList(pageNum, pageSize, userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new IntegralObserver(this));
        }
    }
}
