/*
 * Fetches role content without parameters. If NetUtils reports no available network, it shows
 * error page 2 and stops. Otherwise it shows the loader and runs the request on an IO thread,
 * handing the result on the main thread to RoleContentObserver, which hides the loader.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.BaseApplication;
import com.melrivo.app.R;
import com.melrivo.app.api.RoleContentApi;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.RoleContentContract;
import com.melrivo.app.utils.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RoleContentPresenter extends BasePresenter<RoleContentContract.View2> implements RoleContentContract.Presenter {

    private RoleContentApi repository = new RoleContentApi();

    /**
     * 获得角色信息
     */
    @Override
    public void getRoleContent() {
        if (!NetUtils.isNetworkAvailable(BaseApplication.appContext)) {
            view.showErrorViewPage(2);
            return;
        }
        view.showLoading(R.string.loading);
        repository.getRoleContent()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RoleContentObserver(this));
    }


}
