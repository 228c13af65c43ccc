/*
 * Presenter for the customer-service screen that loads adverts and paged message lists from
 * CustomServiceRequests. Each call first checks connectivity and, when offline, shows error page 2
 * without sending a request. Requests run on the io scheduler and deliver on the Android main
 * thread to AdvertObserver or CustomServiceObserver, which register their subscriptions back on
 * this presenter.
 */
package com.melrivo.app.presenter;

import android.content.Context;

import com.melrivo.app.BaseApplication;
import com.melrivo.app.api.CustomServiceRequests;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.CustomServiceContract;
import com.melrivo.app.utils.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AdvertPresenter extends BasePresenter<CustomServiceContract.View2> implements CustomServiceContract.Presenter {

    private final CustomServiceRequests advertRepository;

    public AdvertPresenter() {
        advertRepository=new CustomServiceRequests();
    }

    @Override
    public void getAdvertyContent() {
        // Connectivity is checked against BaseApplication.appContext rather than a view context,
        // but the offline branch still calls the view, so a view must be attached before this
        // runs.
        final Context appContext = BaseApplication.appContext;
        if (!NetUtils.isNetworkConnected(appContext)) {
            view.showErrorViewPage(2);
            return;
        }

        advertRepository.getAdverty()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new AdvertObserver(this));
    }

    @Override
    public void getListMessage(int page,int action,int type) {
        final Context appContext = BaseApplication.appContext;
        if (!NetUtils.isNetworkConnected(appContext)) {
            view.showErrorViewPage(2);
            return;
        }

        // page, action and type are passed through unchanged, with no range checks here.
        advertRepository.getCustomeServiceList(page,action,type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new CustomServiceObserver(this));
    }
}
