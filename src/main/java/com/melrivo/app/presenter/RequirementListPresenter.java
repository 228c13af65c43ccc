/*
 * Loads one page of requirement list data through RequirementListApi and hands the result to
 * MyRequirementObserver. When offline it shows error page 2 and sends nothing. Otherwise the
 * request runs on the io scheduler and delivers on the Android main thread. No loading dialog is
 * shown.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.api.RequirementListApi;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.MyRequirementContract;
import com.melrivo.app.utils.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class RequirementListPresenter extends BasePresenter<MyRequirementContract.View2> implements MyRequirementContract.Presenter {

    private final  RequirementListApi requirementModel=new RequirementListApi();
    @Override
    public void getListMessage(String key, int pageNum, int pageSize) {
        if (!NetUtils.isNetworkConnected(view.getMContext())) {
            view.showErrorViewPage(2);
            return;
        }
        requirementModel.getRequirementList(key, pageNum, pageSize).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyRequirementObserver(RequirementListPresenter.this));

    }
}
