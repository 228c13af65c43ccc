/*
 * Starts four project chance requests: a list page, a detail, adding or cancelling a collection,
 * and a collection check. Each builds an Observable from ProjectChanceApi, subscribes on the IO
 * scheduler and observes on the main thread. Results go to a dedicated observer that gets this
 * presenter for view access and Disposable registration. The list and detail requests first check
 * the network through the application context and show error page 2 when offline; the collection
 * calls do not check.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.BaseApplication;
import com.melrivo.app.R;
import com.melrivo.app.api.ProjectChanceApi;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.ProjectChanceContract;
import com.melrivo.app.utils.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 项目商机 Presenter
 */
public class ProjectChancePresenter extends BasePresenter<ProjectChanceContract.View2> implements ProjectChanceContract.Presenter {

    /**
     * One API instance per presenter, shared by all four requests.
     */
    private final ProjectChanceApi projectChanceApi = new ProjectChanceApi();

    @Override
    public void getProjectChanceList(String status, String targetType, int page, int pageSize) {
        if (!NetUtils.isNetworkConnected(BaseApplication.appContext)) {
            view.showErrorViewPage(2);
        } else {
            projectChanceApi.getProjectChanceList(status, targetType, page, pageSize)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProjectChanceListObserver(this));
        }
    }

    @Override
    public void getProjectChanceDetail(String id) {
        // When offline, the error page is shown and the loading dialog is never opened.
        if (!NetUtils.isNetworkConnected(BaseApplication.appContext)) {
            view.showErrorViewPage(2);
        } else {
            view.showLoading(R.string.loading);
            projectChanceApi.getProjectDetail(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProjectChanceDetailObserver(this));
        }
    }

    @Override
    public void addCollection(String userId, int action, int actionType, int flag) {
        // flag 1 shows the collecting text. Any other value shows the cancel text.
        view.showLoading(flag == 1 ? R.string.collecting : R.string.cancel_collecting);
        // There is no network check before this call. Failures reach
        // ProjectChanceCollectionChangeObserver.onError, which hides the loading dialog.
        projectChanceApi.addCollection(userId, action, actionType, flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProjectChanceCollectionChangeObserver(this));
    }

    @Override
    public void isCollection(String userId, int action, int actionType) {
        // Opened without a network check; CollectionStatusObserver closes it on completion or
        // error.
        view.showLoading(R.string.loading);
        projectChanceApi.isCollection(userId, action, actionType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CollectionStatusObserver(this));
    }


}
