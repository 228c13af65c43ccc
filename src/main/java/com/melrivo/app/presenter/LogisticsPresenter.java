/*
 * Loads logistics details for one order line through LogisticsContract.Model, backed here by
 * LogisticsApiImpl. When offline it shows error page 2 without a request. Otherwise it shows
 * loading, and results go to LogisticsObserver on the main thread.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.api.LogisticsApiImpl;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.LogisticsContract;
import com.melrivo.app.utils.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LogisticsPresenter extends BasePresenter<LogisticsContract.View2> implements
        LogisticsContract.Presenter {
    private LogisticsContract.Model logisticsModel;

    public LogisticsPresenter() {
        logisticsModel = new LogisticsApiImpl();
    }

    @Override
    public void getLogisticsdata(String orderId,String orderDetailId, String userId) {

        // The three ids are passed through unchecked, so null or empty strings reach the model as
        // they are.
        if (!NetUtils.isNetworkConnected(view.getMContext())) {
            view.showErrorViewPage(2);
            return;
        }
        view.showLoading(R.string.loading);
        logisticsModel.getLogisticsdata(orderId, orderDetailId,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LogisticsObserver(this));
    }


}
