/*
 * Fetches the detail for one id and hands it to the view: with no network connection it shows
 * error page type 2 and makes no request; otherwise it shows a loading indicator and passes the
 * answer to a JoinCompanyDetailObserver that holds this presenter.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.api.JoinCompanyDetailApiImpl;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.JoinCompanyDetailContract;
import com.melrivo.app.utils.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 单位详情 Presenter
 */
public class JoinCompanyDetailPresenter extends BasePresenter<JoinCompanyDetailContract.View2> implements JoinCompanyDetailContract.Presenter {

    private final JoinCompanyDetailApiImpl joinCompanyApi = new JoinCompanyDetailApiImpl();

    @Override
    public void getDataDetail(int id) {
        if (!NetUtils.isNetworkConnected(view.getMContext())) {
            view.showErrorViewPage(2);
        } else {
            view.showLoading(R.string.loading);
            // The request runs on the IO scheduler so the network call stays off the main thread,
            // and its result is observed on the main thread so the observer can update views.
            joinCompanyApi.getJoinCompanyDetail(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new JoinCompanyDetailObserver(this));
        }
    }


}
